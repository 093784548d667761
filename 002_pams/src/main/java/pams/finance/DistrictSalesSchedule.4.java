package pams.finance;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.misc.PamsColors;
import pams.misc.PamsUtilities;
import pams.ui.UIButton;

import resource.ResourceManager;

public class DistrictSalesSchedule extends JFrame implements Runnable {

	private Connection con = null;
	Vector printColsV = new Vector(1,1);
	private PamsUtilities pamsu = new PamsUtilities(this);
	private String invoicenumber = "";
	private ListSelectionListener lsa= null;
	private JCheckBox includeCallK = new JCheckBox();
	private JCheckBox includeSpedK = new JCheckBox();
	private JTable rowHeaderTable = new JTable(rowModel);
	private ResourceManager rm = new ResourceManager();
	ListSelectionModel rowHM2 = null;


	void addSelectionListener() {

		if (lsa != null) {
			if (rowHM2 != null) {
				rowHM2.removeListSelectionListener(lsa);
			}

		}


		// Any listener from an earlier call was taken off the old model above. Without that,
		// calling this method again would open one dialog per registered listener for a single
		// click.
		rowHM2 = rowHeaderTable.getSelectionModel();
		lsa = new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				//Ignore extra messages.
				if (e.getValueIsAdjusting())
					return;

				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
					int selRow = lsm.getMinSelectionIndex();
				//If nothing is selected.
				if (selRow == -1)
					return;


				int selCol = 0;
					System.out.println(selRow + "," + 0);

					System.out.println("Getting district: " + rowHeaderTable.getValueAt(selRow, 0));

				// The district name is always taken from column 0 of the row header table,
				// whichever cell was clicked.
				String district = rowHeaderTable.getValueAt(selRow, 0).toString();

				// The dialog is modal, so setVisible(true) at the end blocks until a button hides
				// it. Every handler therefore hides the dialog before doing its own work.
				final JDialog jd = new JDialog(DistrictSalesSchedule.this,true);
				Container jdcon = jd.getContentPane();
				jdcon.setBackground(PamsColors.gold);
				// There are 13 rows, one for each button added below. Adding a button without
				// raising this count makes GridLayout add columns to fit it.
				jdcon.setLayout(new GridLayout(13,1));
				int jdwidth = 300;
				int jdheight = 390;

				int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
				int heigth = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
				// This centers the dialog on the screen. For example, on a 1920x1080 screen it is
				// placed at ((1920-300)/2, (1080-390)/2) = (810, 345).
				jd.setLocation((width - jdwidth) / 2, (heigth - jdheight) / 2);
				jd.setSize(jdwidth,jdheight);
				UIButton postB = new UIButton("Mark all entries paid");
				UIButton repB = new UIButton("Reprint Invoice");
				UIButton invB = new UIButton("Print Invoice");
				UIButton proB = new UIButton("Print Proposal");
				UIButton hisB = new UIButton("Print History");
				UIButton staB = new UIButton("Print Statement");
				UIButton chaB = new UIButton("Edit Invoice TO Address");
				UIButton fromB = new UIButton("Edit Invoice FROM Address");
				UIButton logB = new UIButton("Notes and Agreements");
				UIButton clearB = new UIButton("Clear Selected Print Column");
				UIButton deleteB = new UIButton("Delete District");
				UIButton multiinvB = new UIButton("Print Multiple Invoices");
				UIButton canB = new UIButton("Cancel");

				postB.setBackground(PamsColors.gold);
				repB.setBackground(PamsColors.gold);
				invB.setBackground(PamsColors.gold);
				proB.setBackground(PamsColors.gold);
				hisB.setBackground(PamsColors.gold);

				staB.setBackground(PamsColors.gold);
				logB.setBackground(PamsColors.gold);
				clearB.setBackground(PamsColors.gold);
				canB.setBackground(PamsColors.gold);
				deleteB.setBackground(PamsColors.gold);
				fromB.setBackground(PamsColors.gold);
				multiinvB.setBackground(PamsColors.gold);

				jdcon.add(postB);
				jdcon.add(repB);
				jdcon.add(invB);
				jdcon.add(proB);
				jdcon.add(hisB);
				jdcon.add(staB);
				jdcon.add(chaB);
				jdcon.add(fromB);
				jdcon.add(logB);
				jdcon.add(clearB);
				jdcon.add(deleteB);

				jdcon.add(multiinvB);
				jdcon.add(canB);

				postB.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						String testdis = district;
						// Every word "Supp" is removed and the result trimmed, so a supplemental
						// row acts on its base district. For example, "Lincoln Supp" becomes
						// "Lincoln".
						testdis = testdis.replaceAll("Supp","");
						testdis = testdis.trim();
						postEntriesPaid(testdis);
					}

				});

				fromB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						DistrictSalesFromAddressEntry dsae = new DistrictSalesFromAddressEntry(district,con);
						int dsaewidth = 400;
						int dsaeheight = 240;
						dsae.setSize(dsaewidth,dsaeheight);
						int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
						int height = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
						dsae.setLocation((width - dsaewidth) / 2, (height - dsaeheight) / 2);
						dsae.setVisible(true);
					}


				});

				clearB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						clearSelecedCols();
					}

				});

				repB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);

						Vector newHeaders = create_headers_for_jasper();

						String testdis = district;
						testdis = testdis.replaceAll("Supp","");
						testdis = testdis.trim();

						// A reprint uses the number returned by getReprintNumber, not the
						// invoicenumber field. The file name below uses that same number.
						String inv = getReprintNumber(testdis);

						Vector tabledata = loadReprintTable(0,selRow,testdis,inv,"INVOICE");

						JTable jasperTable = new JTable(tabledata,newHeaders);

						if ( tabledata.size() > 0 ) {

							try {

								InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

								Map parameters= new HashMap();

								parameters.put("licenseLabel","Licensing");
								parameters.put("supportLabel","Support");

								// These checks only print a message. A null report stream still
								// goes on to fillReport.
								if (reportFile == null) {System.out.println("Report File is null");}
								if (parameters == null) {System.out.println("Parameters is null");}
								if (jasperTable  == null) {System.out.println("jasperTable is null");}

								JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
										parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

								String dateTime = getDateTime();
								String fileName = "";

								fileName = testdis + '-' + inv
										+ '-' + dateTime + ".pdf";

								// Spaces become underscores in the file name. For example, "North
								// Hills-1042-<time>.pdf" becomes "North_Hills-1042-<time>.pdf".
								fileName = fileName.replaceAll(" ","_");

								try {
									// If the export fails, the error is shown, but the rsync and
									// the viewer below still run.
									JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
								} catch (Exception e) {
									pamsu.displayError(e);
								}

								rsyncFile(fileName);

								// The viewer is opened with exit-on-close set to false, so closing
								// it does not end the application.
								JasperViewer.viewReport(jasperPrint, false);

							} catch (JRException e) {

								e.printStackTrace();
							}

						} // end if table has data


					} // END ACTION PERFORMED
				});// END REPRINT BUTTON

				invB.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent anEvent) {

						jd.setVisible(false);

						Vector newHeaders = create_headers_for_jasper();

						String testdis = district;
						testdis = testdis.replaceAll("Supp","");
						testdis = testdis.trim();

						// filedis keeps the bare name for file names. testdis is wrapped in single
						// quotes before it is passed to the load methods. For example, "Lincoln"
						// becomes "'Lincoln'".
						String filedis = testdis;

						testdis = "'" + testdis + "'";


						// If any print columns are chosen, one combined invoice is built.
						// Otherwise the district's entries are split into separate invoices:
						// support, new product, SPED and call, in that order.
						if (printColsV.size() > 0) {

						Vector tabledata = loadInvoiceTable(0,selRow,testdis,"INVOICE");

						JTable jasperTable = new JTable(tabledata,newHeaders);

						if ( tabledata.size() > 0 ) {

							try {

								InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

								Map parameters= new HashMap();
								parameters.put("licenseLabel","Licensing");
								parameters.put("supportLabel","Support");

								JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
										parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

								String dateTime = getDateTime();
								String fileName = "";

								// This name uses the invoicenumber field, which is read only after
								// loadInvoiceTable has run.
								fileName = filedis + '-' + invoicenumber
										+ '-' + dateTime + ".pdf";

								fileName = fileName.replaceAll(" ","_");

								try {
									JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
								} catch (Exception e) {
									pamsu.displayError(e);
								}

								rsyncFile(fileName);

								JasperViewer.viewReport(jasperPrint, false);


							} catch (JRException e) {

								e.printStackTrace();
							}

						} // end if table has data

						} else {

						//annual support invoice
						Vector tabledata = loadSupportTable(0,selRow,testdis,"ANNUAL SUPPORT INVOICE");

						JTable jasperTable = new JTable(tabledata,newHeaders);

						if ( tabledata.size() > 0 ) {

							try {

								InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

								Map parameters= new HashMap();
								// Support-only invoice: the licensing label is passed empty.
								parameters.put("licenseLabel","");
								parameters.put("supportLabel","Support");

								JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

								String dateTime = getDateTime();
								String fileName = "";

								fileName = filedis + '-' + invoicenumber
									+ '-' + dateTime + ".pdf";

								fileName = fileName.replaceAll(" ","_");

							try {
								JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
							} catch (Exception e) {
								pamsu.displayError(e);
							}

							rsyncFile(fileName);

							JasperViewer.viewReport(jasperPrint, false);

							// Each invoice in this sequence builds its file name from the same
							// district and invoicenumber. Only the getDateTime stamp tells the
							// files apart, and this one-second pause comes before the next invoice
							// is named.
							Thread.sleep(1000);

					} catch (JRException e) {

						e.printStackTrace();
					} catch (InterruptedException e) {
					}

				} // end if table has data

		//new product invoice
		tabledata = loadLicenseTable(0,selRow,testdis,"NEW PRODUCT INVOICE");

		if ( tabledata.size() > 0 ) {

			jasperTable = new JTable(tabledata,newHeaders);

			try {

				InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

				Map parameters= new HashMap();
				parameters.put("licenseLabel","Licensing");
				// New product invoice: the support label is passed empty, and the subtitle marks
				// the amount as a one-time cost.
				parameters.put("supportLabel","");
				parameters.put("subtitle","(One Time Cost)");

				JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

				String dateTime = getDateTime();
				String fileName = "";

				fileName = filedis + '-' + invoicenumber
				+ '-' + dateTime + ".pdf";

				fileName = fileName.replaceAll(" ","_");

				try {
					JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
				} catch (Exception e) {
					pamsu.displayError(e);
				}

				rsyncFile(fileName);

				JasperViewer.viewReport(jasperPrint, false);

				Thread.sleep(1000);

			} catch (JRException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
			}

		} // end if table has data

		// The SPED invoice is printed as a separate document only when the SPED box is not
		// checked.
		if ( !includeSpedK.isSelected()) {
			// The last argument is a quoted list of names, in the same quoted form as testdis.
			tabledata = loadSPEDTable(0,selRow,testdis,"JC SPED INVOICE","'JC SPED'");

			if ( tabledata.size() > 0 ) {
				jasperTable = new JTable(tabledata,newHeaders);

				try {

					InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

					Map parameters= new HashMap();
					parameters.put("licenseLabel","Licensing");
					parameters.put("supportLabel","Support");

					JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

					String dateTime = getDateTime();
					String fileName = "";

					fileName = filedis + '-' + invoicenumber
							+ '-' + dateTime + ".pdf";

					fileName = fileName.replaceAll(" ","_");

					try {
						JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
					} catch (Exception e) {
						pamsu.displayError(e);
					}

					rsyncFile(fileName);

					JasperViewer.viewReport(jasperPrint, false);

					Thread.sleep(1000);

				} catch (JRException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
				}

			} // end if table has data

		} // end if SPED not selected


	// Likewise, the call invoice is printed separately only when the call box is not checked. It
	// covers both the 'JCALL' and 'JEM' entries.
	if (!includeCallK.isSelected()) {
		tabledata = loadProjectTable(0,selRow,testdis,"JCALL INVOICE","'JCALL','JEM'");

		if ( tabledata.size() > 0 ) {

		jasperTable = new JTable(tabledata,newHeaders);

			try {

				InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

				Map parameters= new HashMap();
				parameters.put("licenseLabel","Licensing");
				parameters.put("supportLabel","Support");

				JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

				String dateTime = getDateTime();
				String fileName = "";

				fileName = filedis + '-' + invoicenumber
				+ '-' + dateTime + ".pdf";

				fileName = fileName.replaceAll(" ","_");

			try {
				JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
			} catch (Exception e) {
				pamsu.displayError(e);
			}

				rsyncFile(fileName);

				JasperViewer.viewReport(jasperPrint, false);

				Thread.sleep(1000);

			} catch (JRException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
			}

		} // end if table has data

	} // end if call not selected
}

			}


				});


				proB.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent anEvent) {

						jd.setVisible(false);

						Vector newHeaders = create_headers_for_jasper();

						String testdis = district;
						testdis = testdis.replaceAll("Supp","");
						testdis = testdis.trim();

						//support proposal
						Vector tabledata = loadSupportTable(0,selRow,testdis,"PRODUCT SUPPORT PROPOSAL");

						JTable jasperTable = new JTable(tabledata,newHeaders);

						if ( tabledata.size() > 0 ) {

							try {

								InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

								Map parameters= new HashMap();
								parameters.put("licenseLabel","");
								parameters.put("supportLabel","Support");

								JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

								String dateTime = getDateTime();
								String fileName = "";

								fileName = testdis + "-Support Proposal-" + dateTime + ".pdf";

								fileName = fileName.replaceAll(" ","_");

							try {
								JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
							} catch (Exception e) {
								pamsu.displayError(e);
							}

							rsyncFile(fileName);

							JasperViewer.viewReport(jasperPrint, false);

						} catch (JRException e) {

							e.printStackTrace();
						}

					} // end if table has data

		//new product proposal
		tabledata = loadLicenseTable(0,selRow,testdis,"NEW PRODUCT PROPOSAL");

		if ( tabledata.size() > 0 ) {

			jasperTable = new JTable(tabledata,newHeaders);

			try {

				InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

				Map parameters= new HashMap();
				parameters.put("licenseLabel","Licensing");
				parameters.put("supportLabel","Support");
				parameters.put("subtitle","(One Time Cost)");

				JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

				String dateTime = getDateTime();
				String fileName = "";

				fileName = testdis + "-New Product Proposal-" + dateTime + ".pdf";

				fileName = fileName.replaceAll(" ","_");

				try {
					JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
				} catch (Exception e) {
					pamsu.displayError(e);
				}

				rsyncFile(fileName);

				JasperViewer.viewReport(jasperPrint, false);

			} catch (JRException e) {
				e.printStackTrace();
			}

		} // end if table has data


		 // The proposal path does not check the SPED or call boxes. These proposals are always
		 // attempted, and each prints only if it has rows.
		 tabledata = loadSPEDTable(0,selRow,testdis,"JC SPED PROPOSAL","'JC SPED'");

		if ( tabledata.size() > 0 ) {
			jasperTable = new JTable(tabledata,newHeaders);

			try {

				InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

				Map parameters= new HashMap();
				parameters.put("licenseLabel","Licensing");
				parameters.put("supportLabel","Support");

				JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

				String dateTime = getDateTime();
				String fileName = "";

				fileName = testdis + "-JC SPED Proposal-" + dateTime + ".pdf";

				fileName = fileName.replaceAll(" ","_");

				try {
					JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
				} catch (Exception e) {
					pamsu.displayError(e);
				}

				rsyncFile(fileName);

				JasperViewer.viewReport(jasperPrint, false);

			} catch (JRException e) {
				e.printStackTrace();
			}

		} // end if table has data


	 tabledata = loadProjectTable(0,selRow,testdis,"JCOMM PROPOSAL","'JCALL','JEM'");

		if ( tabledata.size() > 0 ) {

		jasperTable = new JTable(tabledata,newHeaders);

			try {

				InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

				Map parameters= new HashMap();
				parameters.put("licenseLabel","Licensing");
				parameters.put("supportLabel","Support");

				JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

				String dateTime = getDateTime();
				String fileName = "";

				// No separator is put between the district and "JCOMM". For example, "Lincoln"
				// gives "LincolnJCOMM_Proposal-<time>.pdf".
				fileName = testdis + "JCOMM Proposal-" + dateTime + ".pdf";

				fileName = fileName.replaceAll(" ","_");

			try {
				JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
			} catch (Exception e) {
				pamsu.displayError(e);
			}

				rsyncFile(fileName);

				JasperViewer.viewReport(jasperPrint, false);

			} catch (JRException e) {
				e.printStackTrace();
			}

		} // end if table has data
				}

				});


				staB.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);

						Vector newHeaders = create_headers_for_jasper();

						String testdis = district;
						testdis = testdis.replaceAll("Supp","");
						testdis = testdis.trim();

						Vector tabledata = loadStatementTable(0,selRow,testdis,"BelbeTec Statement");

						JTable jasperTable = new JTable(tabledata,newHeaders);

						if ( tabledata.size() > 0 ) {

							try {

								InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/INVOICE.jasper");

								// The statement is filled with an empty parameter map, so no
								// labels are passed.
								Map parameters= new HashMap();

								JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile,
									parameters, new JRTableModelDataSource(jasperTable.getModel()) ) ;

								String fileName = "";

									// The statement file name has no time stamp. Printing again
									// for the same district writes to the same file, which
									// FileOutputStream overwrites.
									fileName = testdis + "-" + "statement" + ".pdf";

								fileName = fileName.replaceAll(" ","_");

								try {
									JasperExportManager.exportReportToPdfStream(jasperPrint, new FileOutputStream(fileName));
								} catch (Exception e) {

									pamsu.displayError(e);
								}

								rsyncFile(fileName);

								JasperViewer.viewReport(jasperPrint, false);

							} catch (JRException e) {
								e.printStackTrace();
							}

						}// end if table has data

					} // END ACTION PERFORMED
				});// END STATEMENT BUTTON


				hisB.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent anEvent) {
					// This button only closes the dialog.
					jd.setVisible(false);
					}

				});


				chaB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						DistrictSalesAddressEntry dsae = new DistrictSalesAddressEntry(district,con);
						int dsaewidth = 400;
						int dsaeheight = 240;
						dsae.setSize(dsaewidth,dsaeheight);
						int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
						int height = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
						dsae.setLocation((width - dsaewidth) / 2, (height - dsaeheight) / 2);
						dsae.setVisible(true);
						// The tables are reloaded as soon as the address window is shown.
						reloadTables();
					}
				});



				logB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						DistrictSalesNotesandAgreements dsnaa = new DistrictSalesNotesandAgreements(district,con);
						int dsnaawidth = 600;
						int dsnaaheight = 400;
						dsnaa.setSize(dsnaawidth,dsnaaheight);
						int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
						int height = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
						dsnaa.setLocation((width - dsnaawidth) / 2, (height - dsnaaheight) / 2);



						dsnaa.setVisible(true);
					}
				});


				deleteB.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						DistrictSalesAddressEntry dsae = new DistrictSalesAddressEntry(district,con);
						// The delete goes through the address entry object for this district. The
						// tables are then reloaded so the deleted district no longer appears.
						dsae.deleteData();
						reloadTables();
					}
				});


				multiinvB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						multiDialog();
					}
				});


				canB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent anEvent) {
						jd.setVisible(false);
						// Cancel also reloads the tables, which resets the row selection. A later
						// click on the same row then fires a new selection event.
						reloadTables();
					}
				});

				jd.setVisible(true);
			}




		};// <----- end ListSelectionlistener ---------------------------

		// The listener is attached to the selection model saved in rowHM2, so the next call to
		// this method can remove it.
		rowHM2.addListSelectionListener(lsa);

	} // end addSelectionListener method


}
