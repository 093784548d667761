package pams.finance;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.showDialog;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener,
		MouseListener, TableModelListener, KeyListener, java.awt.print.Printable {

	boolean commentFlag = false;
	String dateFROM;
	ResultSet tmpRS;

	// Processing progress dialog.
	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	JPanel processPanel;
	JPanel processPanel2;

	DataLink dlink = null;
	String refno;

	String[] description = new String[10];
	boolean first;
	String accountNumber = "";
	showDialog myDialog;
	int count;

	/**
	 * Builds report rows from stusRS, grouping consecutive rows by glaccount, so the rows must
	 * arrive sorted by account or one account yields several total rows. When rtype is 5, only one
	 * 9-column summary row per account plus a grand total is returned; otherwise 13-column detail
	 * rows, a *TOTAL row and a blank row per account, and a grand total.
	 */
	Vector createMonthList(ResultSet stusRS, Vector record, int rtype) {
		System.out.println("entering createMonthList");
		Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null) return returnV;
			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 46: in 'createPostList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if (stusRS.first()) {
				Vector trialV = new Vector(1, 1);
				Vector colsV = new Vector(1, 1);
				Vector sumV = new Vector(1, 1);
				//------------------------------------
				//setup blank line for the first
				//-----------------------------------
				trialV = new Vector(1, 1);
				// One blank 13-column row, added by reference as a separator each time; changing
				// it would change every separator.
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				trialV.addElement("");
				if (rtype != 5)
					returnV.addElement(trialV);
				// These locals shadow the fields of the same names, so the fields are never
				// changed here. "00000" only ensures the first row's account differs and opens the
				// first group.
				String accountNumber = "00000";
				String start = "";
				double monthlyTotal = 0.00,
				 beginningBalance = 0.00, endFunds = 0.00, endTotal = 0.00;
				int count = 0;

				//---------------------------
				double mraTotal = 0.00, meaTotal = 0.00,
				 meeTotal = 0.00, mrrTotal = 0.00, mra = 0.00, mea = 0.00, mrr = 0.00, mee = 0.00, begFunds = 0.00;
				boolean first = true;
				String begbal = "";
				String description = "";
				String beginningBalanceS = "";
				String monthlyTotalS = "";
				showProcessingMsg();
				// Jumping to the last row only counts rows for the progress bar, so stusRS must be
				// scrollable; first() rewinds before the loop.
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;
				stusRS.first();
				do {
					processLabel.setText(rtype + " Processing record " + procCounter + " of " + rows);
					processPanel2.repaint();
					pbar.setValue(procCounter);
					// Paints right away because repaint() only queues a request, which may not be
					// served while this loop runs.
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;
					String ttype = stusRS.getString("glttype");
					ttype = (ttype != null) ? ttype.trim() : "";
					String account = stusRS.getString("glaccount");
					account = (account != null) ? account.trim() : "";
					String schnum = stusRS.getString("glschool");
					schnum = (schnum != null) ? schnum.trim() : "";
					String disnum = stusRS.getString("gldistrict");
					disnum = (disnum != null) ? disnum.trim() : "";
					String venNum;
					if (commentFlag) {
						venNum = stusRS.getString("glcomm");
						venNum = (venNum != null) ? venNum.trim() : "";
					} else {
						venNum = stusRS.getString("glvenno");
						venNum = (venNum != null) ? venNum.trim() : "";
						// Vendor number 99999 means the name comes from glmiscvendname rather than
						// the vendor table.
						if (venNum.equals("99999")) {
							venNum = stusRS.getString("glmiscvendname");
							venNum = (venNum != null) ? venNum.trim() : "";
						} else if (!venNum.equals("")) {
							//search vendor database (quotes doubled for SQL literals)
							String query = "Select vevendor from vendor where vevenno ='" + venNum.replace("'", "''") +
							 "' AND ( veschool IN (" + "'" + schnum.replace("'", "''") + "','700',' ',''" + ") OR veschool is null ) " +
							 "AND vedistrict = '" + disnum.replace("'", "''") + "' ";
							try {
								// tmpRS is a field, so it still holds the previous result if this
								// query throws.
								tmpRS = dlink.executeQuery(query, false);
							} catch (Exception io) {
								System.out.println(query);
								System.out.println("Error at : " + io);
							}
							if (tmpRS.first()) {
								venNum = tmpRS.getString("vevendor");
								venNum = (venNum != null) ? venNum.trim() : "";
							} else {
								String dateSTART = dateFROM;
								try {
									// Rewrites the field dateFROM from mm/dd/yyyy to yyyy-mm-dd
									// the first time; later passes find no "/" and nextToken
									// throws, which lands in the catch.
									StringTokenizer str = new StringTokenizer(dateFROM, "/");
									String mon = str.nextToken();
									String date2 = str.nextToken();
									String year = str.nextToken();
									dateFROM = year + "-" + mon + "-" + date2;
								} catch (Exception io) {
									System.out.println("Date was already formatted");
								}
								try {
									StringTokenizer str = new StringTokenizer(dateFROM, "-");
									String year = str.nextToken();
									String mon = str.nextToken();
									int monI = Integer.parseInt(mon);
									int yearI = Integer.parseInt(year);
									// Fiscal year starts July 1: 2023-03-15 gives 2022-07-01,
									// 2023-09-01 gives 2023-07-01.
									if (monI < 7)
										yearI = yearI - 1;
									dateSTART = String.valueOf(yearI) + "-07-01";
								} catch (Exception io) {
									System.out.println("Date was already formatted dateSTART");
								}
								// With no matching vendor, the account description stands in for
								// the vendor name.
								venNum = getDesc(account, schnum, disnum);
							}
						}
					}
					String desc = getDesc(account, schnum, disnum);
					// Rows whose account has no description are dropped before any totals; in a
					// do-while, continue still runs stusRS.next(), so the loop advances.
					if (desc.equals("")) continue;
					String ckno = stusRS.getString("glckno");
					ckno = (ckno != null) ? ckno.trim() : "";
					String date = stusRS.getString("glpaydate");
					date = (date != null) ? date.trim() : "";
					// Keeps only yyyy-mm-dd, e.g. "2023-05-17 00:00:00" becomes "2023-05-17".
					if (date.length() > 10)
						date = date.substring(0, 10);
					String vouch;
					if (ttype.equals("30") || ttype.equals("31") || ttype.equals("32")
					 || ttype.equals("33") || ttype.equals("34"))
						vouch = stusRS.getString("glreceipt");
					else
						vouch = stusRS.getString("glvoucher");
					vouch = (vouch != null) ? vouch.trim() : "";
					//----------------------------------------
					//set total row per account number
					//----------------------------------------
					if (!account.equals(accountNumber)) {
						int vecindex = record.indexOf(account);
						System.out.println("account: " + account + " index " + vecindex);
						String d = "0.00";
						if (vecindex != -1)
							d = record.elementAt(vecindex + 1).toString();
						System.out.println("d : " + d);
						begbal = d;
						count++;
					}
					String fundbal = stusRS.getString("glfundbal");
					fundbal = (fundbal != null) ? fundbal.trim() : "";
					if (!fundbal.equals("")) {
						try {
							StringTokenizer st = new StringTokenizer(fundbal, ".");
							int lenght = st.countTokens();
							String k = st.nextToken();
							int hund = k.length();
							// Two spaces per missing integer digit up to 8, then the fraction is
							// filled to two places: "125.5" gets 10 leading spaces and becomes
							// "125.50"; "42" becomes "42.00" after 12 spaces.
							for (int i = hund; i < 8; i++)
								fundbal = "  " + fundbal;
							if (lenght == 2) {
								String p = st.nextToken();
								int zeros = p.length();
								for (int n = zeros; n < 2; n++)
									fundbal = fundbal + "0";
							} else
								fundbal = fundbal + ".00";
						} catch (Exception eir) {
							System.out.println("Fund Balance did not convert");
						}
					}
					if (!account.equals(accountNumber)) {
						if (!first) {
							if (rtype != 5) {
								//----------------------------
								//TOTAL LINE
								//---------------------------
								sumV = new Vector(1, 1);
								sumV.addElement("*TOTAL");
								sumV.addElement(accountNumber);
								sumV.addElement(description);
								sumV.addElement("");
								sumV.addElement("");
								sumV.addElement("");
								sumV.addElement(start);
								sumV.addElement(getChop(mra));
								mraTotal += mra;
								sumV.addElement(getChop(mrr));
								mrrTotal += mrr;
								sumV.addElement(getChop(mea));
								meaTotal += mea;
								sumV.addElement(getChop(mee));
								meeTotal += mee;
								// A negative total that rounds to zero prints as "-0.00"; it is
								// shown as "0.00".
								if (monthlyTotalS.equals("-0.00"))
									monthlyTotalS = "0.00";
								System.out.println("monthlyTotalS: " + monthlyTotalS);
								sumV.addElement(monthlyTotalS);
								// Grand totals add each group's figures only when its total row is
								// written; the last group is added after the loop.
								endTotal += Double.parseDouble(monthlyTotalS);
								System.out.println("beginningBalanceS: " + beginningBalanceS);
								sumV.addElement(beginningBalanceS);
								endFunds += Double.parseDouble(beginningBalanceS);
								returnV.addElement(sumV);
								returnV.addElement(trialV);
							} else if (rtype == 5) {
								sumV = new Vector(1, 1);
								sumV.addElement(accountNumber);
								sumV.addElement(description);
								sumV.addElement(start);
								sumV.addElement(getChop(mra));
								mraTotal += mra;
								sumV.addElement(getChop(mrr));
								mrrTotal += mrr;
								sumV.addElement(getChop(mea));
								meaTotal += mea;
								sumV.addElement(getChop(mee));
								meeTotal += mee;
								if (monthlyTotalS.equals("-0.00"))
									monthlyTotalS = "0.00";
								System.out.println("monthlyTotalS: " + monthlyTotalS);
								sumV.addElement(monthlyTotalS);
								endTotal += Double.parseDouble(monthlyTotalS);
								System.out.println("beginningBalanceS: " + beginningBalanceS);
								sumV.addElement(beginningBalanceS);
								endFunds += Double.parseDouble(beginningBalanceS);
								returnV.addElement(sumV);
							}
						}
						beginningBalance = Double.parseDouble(begbal);
						start = begbal;
						begFunds += beginningBalance;
						monthlyTotal = 0.00;
						accountNumber = account;
						description = desc;
						mee = 0;
						mra = 0;
						mrr = 0;
						mea = 0;
						first = false;
					}
					colsV = new Vector(1, 1);
					// An empty check number marks the beginning-balance row, which shows dateFROM
					// instead of glpaydate.
					if (ckno.equals(""))
						colsV.addElement("BEGINNING BAL " + desc);
					else
						if (!fundbal.equals("0") && !fundbal.equals("0.00"))
							colsV.addElement(venNum);
						else
							colsV.addElement(refno);

					colsV.addElement(account);
					colsV.addElement(desc);
					if (ckno.equals(""))
						colsV.addElement(dateFROM);
					else
						colsV.addElement(date);
					colsV.addElement(vouch);
					colsV.addElement(ckno);
					colsV.addElement(begbal);
					//  MRA
					if (ttype.equals("21") || ttype.equals("23") || ttype.equals("40") ||
					 (ttype.equals("50") && (Double.parseDouble(fundbal) > 0.00)) ||
					 (ttype.equals("51") && (Double.parseDouble(fundbal) > 0.00))
					) {
						colsV.addElement(fundbal);
						monthlyTotal += Double.parseDouble(fundbal);
						// The balance goes through getChop and back before and after each
						// addition, so the running balance always equals its getChop text form.
						String bwb = getChop(beginningBalance);
						beginningBalance = Double.parseDouble(bwb);
						beginningBalance += Double.parseDouble(fundbal);
						bwb = getChop(beginningBalance);
						beginningBalance = Double.parseDouble(bwb);
						mra = mra + Double.parseDouble(fundbal);
					} else
						colsV.addElement("");
					//  MRR
					if (ttype.equals("30") || ttype.equals("31") || ttype.equals("32") ||
					 ttype.equals("34")) {
						colsV.addElement(fundbal);
						monthlyTotal += Double.parseDouble(fundbal);
						String bkb = getChop(beginningBalance);
						beginningBalance = Double.parseDouble(bkb);
						beginningBalance += Double.parseDouble(fundbal);
						bkb = getChop(beginningBalance);
						beginningBalance = Double.parseDouble(bkb);
						mrr = mrr + Double.parseDouble(fundbal);
					} else
						colsV.addElement("");
					//------------------------------  MEA
					if (ttype.equals("20") || ttype.equals("22") ||
					 (ttype.equals("50") && (Double.parseDouble(fundbal) <= 0.00)) ||
					 (ttype.equals("51") && (Double.parseDouble(fundbal) <= 0.00))) {
						colsV.addElement(fundbal);
						monthlyTotal += Double.parseDouble(fundbal);
						String bqb = getChop(beginningBalance);
						beginningBalance = Double.parseDouble(bqb);
						beginningBalance += Double.parseDouble(fundbal);
						bqb = getChop(beginningBalance);
						beginningBalance = Double.parseDouble(bqb);
						mea = mea + Double.parseDouble(fundbal);
					} else
						colsV.addElement("");
					//  MEE
					if (ttype.equals("10") || ttype.equals("11") ||
					 ttype.equals("12") || ttype.equals("13") ||
					 ttype.equals("99")) {

						colsV.addElement(fundbal);
						monthlyTotal += Double.parseDouble(fundbal);
						String bbt = getChop(beginningBalance);
						beginningBalance = Double.parseDouble(bbt);
						beginningBalance += Double.parseDouble(fundbal);
						bbt = getChop(beginningBalance);
						beginningBalance = Double.parseDouble(bbt);
						mee = mee + Double.parseDouble(fundbal);
					} else
						colsV.addElement("");
					monthlyTotalS = getChop(monthlyTotal);
					beginningBalanceS = String.valueOf(beginningBalance);
					if (!beginningBalanceS.equals(""))
						beginningBalanceS = getChop(beginningBalance);
					// Only this exact padded zero string blanks the month column.
					if (monthlyTotalS.equals("              0.00"))
						colsV.addElement("");
					else
						colsV.addElement(monthlyTotalS);
					colsV.addElement(beginningBalanceS);
					if (rtype != 5)
						returnV.addElement(colsV);
				} while (stusRS.next());
				processDialog.dispose();
				//--------------------------------------
				mraTotal += mra;
				mrrTotal += mrr;
				meaTotal += mea;
				meeTotal += mee;
				endTotal += Double.parseDouble(monthlyTotalS);
				endFunds += Double.parseDouble(beginningBalanceS);

				String endFund = getChop(endFunds);
				endFunds = Double.parseDouble(endFund);
				String endtotal = getChop(endTotal);
				endTotal = Double.parseDouble(endtotal);

				sumV = new Vector(1, 1);
				if (rtype != 5) {
					//---------------------------------------------
					sumV.addElement("*TOTAL");
					sumV.addElement(accountNumber);
					sumV.addElement(description);
					sumV.addElement("");
					sumV.addElement("");
					sumV.addElement("");
					sumV.addElement(start);
					sumV.addElement(getChop(mra));
					sumV.addElement(getChop(mrr));
					sumV.addElement(getChop(mea));
					sumV.addElement(getChop(mee));
					sumV.addElement(monthlyTotalS);
					sumV.addElement(beginningBalanceS);
					returnV.addElement(sumV);
					returnV.addElement(trialV);
					sumV = new Vector(1, 1);
					sumV.addElement("");
					sumV.addElement("");
					sumV.addElement("");
					sumV.addElement("");
					sumV.addElement("");
					sumV.addElement("GRAND TOTAL");
					sumV.addElement(getChop(begFunds));
					sumV.addElement(getChop(mraTotal));
					sumV.addElement(getChop(mrrTotal));
					sumV.addElement(getChop(meaTotal));
					sumV.addElement(getChop(meeTotal));
					sumV.addElement(getChop(endTotal));
					// Only the grand ending balance carries the "$ " prefix.
					sumV.addElement("$ " + endFund);
					returnV.addElement(sumV);
					return returnV;
					//---------------------------------------------
				} else if (rtype == 5) {
					//---------------------------------------------
					sumV.addElement(accountNumber);
					sumV.addElement(description);
					sumV.addElement(start);
					sumV.addElement(getChop(mra));
					sumV.addElement(getChop(mrr));
					sumV.addElement(getChop(mea));
					sumV.addElement(getChop(mee));
					sumV.addElement(monthlyTotalS);
					sumV.addElement(beginningBalanceS);
					returnV.addElement(sumV);
					sumV = new Vector(1, 1);
					sumV.addElement("");
					sumV.addElement("GRAND TOTAL");
					sumV.addElement(getChop(begFunds));
					sumV.addElement(getChop(mraTotal));
					sumV.addElement(getChop(mrrTotal));
					sumV.addElement(getChop(meaTotal));
					sumV.addElement(getChop(meeTotal));
					sumV.addElement(getChop(endTotal));
					sumV.addElement("$ " + endFund);
					returnV.addElement(sumV);
					return returnV;
					//---------------------------------------------
				} else
					return returnV;
			} else
				return returnV;
		} catch (Exception convertRSEx) {
			System.out.println("Error 28: in 'createMonthList', exception convertRSEx is:  " + convertRSEx);
			myDialog =
			 new showDialog(
			 this.getContentPane(),
			 "Unable to convert the Monthly Report. \n Error: " + convertRSEx, true);
			convertRSEx.printStackTrace();
			return returnV;
		}
	}
}
