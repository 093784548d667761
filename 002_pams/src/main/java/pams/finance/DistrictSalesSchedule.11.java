package pams.finance;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;

/**
 * District Sales Schedule: builds invoice rows for districts from the sales
 * records of the selected projects.
 */
public class DistrictSalesSchedule extends JFrame implements Runnable {

	private DataLink dlink = null;
	private String invoicenumber = "";
	private JTable DistrictSalesHeader = new JTable(model2);
	private PAMSComboBox yearC = null;
	JTextField invoiceDateT = new JTextField();
	JTextField dueDateT = new JTextField();

	private Vector loadSPEDTable(int column, int row, String district, String invoicetype, String singleProject) {

		Vector tabledata = new Vector();
		Vector rowV = null;
		String project = "";
		String sql = "";
		district = district.replaceAll("Supp", "");
		String payamount;
		float payamounti;
		String year = this.yearC.getSelectedItem().toString();
		String amount;
		String teachers;
		String students;
		String units;
		int count = 0;
		String invnum;
		String projdesc;
		float projtotalamt;
		float totalamt = 0;
		float totalpaid = 0;
		float projpay;
		float projsupp;
		float projamount;
		float totalprojamt;
		String sites;
		Date ddate;
		String dsproject;
		SimpleDateFormat sdf;

		String dissql = "select * from dsalesdistrict where dddistrict in (" + district + ") order by dddistrict";
		String disfullname = "";
		String disname = "";
		String disaddress1 = "";
		String disaddress2 = "";
		String discity = "";
		String disstate = "";
		String diszip = "";
		String discitystatezip = "";

		String fromSql = "select * from dsalesdistrict where dddistrict = '999'";
		String fromname = "";
		String fromaddress1 = "";
		String fromaddress2 = "";
		String fromcity = "";
		String fromstate = "";
		String fromzip = "";
		String fromcitystatezip = "";
		String fromemail = "";
		String fromphone = "";

		// From Address Information
		try {
			ResultSet rs = this.dlink.executeQuery(fromSql, false);
			if (rs.first()) {
				fromname = this.format(rs.getString("dddistrictfullname"));
				fromaddress1 = this.format(rs.getString("ddaddress1"));
				fromaddress2 = this.format(rs.getString("ddaddress2"));
				fromcity = this.format(rs.getString("ddcity"));
				fromstate = this.format(rs.getString("ddstate"));
				fromzip = this.format(rs.getString("ddzip"));
				fromemail = this.format(rs.getString("ddemail"));
				fromphone = this.format(rs.getString("ddphone"));
				fromcitystatezip = fromcity + ", " + fromstate + " " + fromzip;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		ResultSet districtRS;
		try {
			districtRS = this.dlink.executeQuery(dissql, false);
			while (districtRS.next()) {
				count++;
				totalamt = 0;
				totalpaid = 0;
				ddate = new Date();
				sdf = new SimpleDateFormat("MM/dd/yyyy"); // Current date
				SimpleDateFormat jul = new SimpleDateFormat("yyDDDHHmmss"); // Current
																			// date
																			// in
																			// julian
				sdf.format(ddate); // Format date as month/day/year

				// Invoice number: julian timestamp plus the district counter
				invnum = jul.format(ddate) + count;
				this.invoicenumber = invnum;
				disfullname = this.format(districtRS.getString("dddistrictfullname"));
				disname = this.format(districtRS.getString("ddtoname"));
				disaddress1 = this.format(districtRS.getString("ddaddress1"));
				disaddress2 = this.format(districtRS.getString("ddaddress2"));
				discity = this.format(districtRS.getString("ddcity"));
				disstate = this.format(districtRS.getString("ddstate"));
				diszip = this.format(districtRS.getString("ddzip"));
				discitystatezip = discity + ", " + disstate + " " + diszip;
				district = this.format(districtRS.getString("dddistrict"));

				project = singleProject;
				project = project.trim();
				students = this.getStudents(year, district);
				teachers = this.getTeachers(year, district);
				sites = this.getSites(year, district);
				// Select projects that are going for that particular invoice
				try {
					String projsql = "select distinct dsproject from dsales where dsassociated like '" + district
							+ "%' " + "and dsyear='" + year + "' " + "and dsproject in (" + project
							+ ") order by dsproject";
					ResultSet projrs = this.dlink.executeQuery(projsql, false);
					while (projrs.next()) {
						String projname = projrs.getString("dsproject");
						sql = "select distinct on (dsassociated,dsproject,dsnewcost) * from dsales where dsassociated like '"
								+ district + "%' " + "and dsyear='" + year + "' " + "and dsproject ='" + projname
								+ "' order by dsassociated";
						System.out.println(sql);
						ResultSet rs = this.dlink.executeQuery(sql, false);
						units = "";
						payamount = "";
						projdesc = "";

						// Total amount by project
						projtotalamt = 0;
						projamount = 0;
						projsupp = 0;
						projpay = 0;
						payamounti = 0;
						while (rs.next()) {
							String recnum = rs.getString("recnum");
							this.updateInvoice(invnum, recnum, invoicetype);
							String type = rs.getString("dsassociated");
							dsproject = rs.getString("dsproject");
							projdesc = this.getProjectDescription(dsproject);

							units = rs.getString("dsnewamt");
							if (units == null)
								units = "";
							units = units.trim();
							if (units.equals("") || units.equals("0"))
								units = "1";
							amount = rs.getString("dsnewcost");
							if (amount == null)
								amount = "";
							amount = amount.trim();

							payamount = rs.getString("dsnewpayamount");
							if (payamount == null)
								payamount = "";
							payamount = payamount.trim();

							if (!payamount.equals("")) {
								totalpaid += Float.parseFloat(payamount);
							}

							if (type.contains("Support")) {
								if (amount != null && !amount.trim().equals("0") && !amount.equals("")) {
									projsupp = Float.parseFloat(amount);
									totalamt += projsupp;

									if (!payamount.equals("")) {
										payamounti = Float.parseFloat(payamount);
										totalamt -= payamounti;
									}
								} else {
									projsupp = 0;
								}
							} else {
								if (amount != null && !amount.trim().equals("0") && !amount.equals("")) {
									projamount = Float.parseFloat(amount);
									totalamt += projamount;

									if (!payamount.equals("")) {
										payamounti = Float.parseFloat(payamount);
										totalamt -= payamounti;
									}
								}
							}

						}
						totalprojamt = projamount + projsupp;
						if (totalprojamt > 0) {
							rowV = new Vector();
							String totalamts = Float.toString(totalamt);
							totalamts = this.formatCurrency(totalamts);

							// Put all of the data into a Vector
							rowV.addElement(this.invoiceDateT.getText());
							rowV.addElement(invnum);
							rowV.addElement(disname);
							rowV.addElement(disfullname);
							rowV.addElement(disaddress1);
							rowV.addElement(disaddress2);
							rowV.addElement(discitystatezip);
							rowV.addElement(projdesc);
							rowV.addElement(this.formatInt(units));
							rowV.addElement(this.formatAmount(Float.toString(projamount)));
							rowV.addElement(this.formatAmount(Float.toString(projsupp)));
							rowV.addElement(this.formatAmount(Float.toString((projamount + projsupp) - payamounti)));
							rowV.addElement(this.formatAmount(payamount));
							rowV.addElement(totalamts);
							rowV.addElement(invoicetype);
							rowV.addElement(fromname);
							rowV.addElement(fromaddress1);
							rowV.addElement(fromaddress2);
							rowV.addElement(fromcitystatezip);
							rowV.addElement(fromphone);

							String dueDate = "Due upon receipt";
							if (invoicetype.contains("PROPOSAL")) {
								dueDate = "";
							} else if (!this.dueDateT.getText().trim().equals("")) {
								dueDate = "Due on: " + this.dueDateT.getText();
							}
							rowV.addElement(dueDate);
							rowV.addElement("Year " + year);
							if (!sites.equals(""))
								rowV.addElement("Sites: " + sites);
							else
								rowV.addElement("");
							if (!teachers.equals(""))
								rowV.addElement("Teacher Population: " + teachers);
							else
								rowV.addElement("");
							if (!students.equals(""))
								rowV.addElement("Student Population: " + students);
							else
								rowV.addElement("");
							rowV.addElement(this.formatAmount(Float.toString(totalpaid)));
							rowV.addElement(fromemail);

							// Adds the Vector data to another Vector which
							// contains all
							// the data to be placed in the JTable
							tabledata.addElement(rowV);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tabledata;
	}

	private String formatInt(String number) {
		if (number.equals(""))
			return "";
		int i = Integer.parseInt(number);
		DecimalFormat df = new DecimalFormat("###,###,###");
		return df.format(i);
	}

	private String formatNumber(String number) {
		if (number.equals(""))
			return "";
		Double d = Float.parseFloat(number) + 0.0d;
		DecimalFormat df = new DecimalFormat("###,###,###.##");
		number = df.format(d);
		number = number.replaceAll("$", "");
		if (number.equals(".00"))
			number = "";
		if (number.equals("0"))
			number = "";
		return number;
	}

	private String parseNumber(String number) {
		if (number.equals(""))
			return "";
		Double d = Float.parseFloat(number) + 0.0d;
		DecimalFormat df = new DecimalFormat("#########.00");
		number = df.format(d);
		if (number.equals(".00"))
			number = "";
		return number;
	}

	private String getStudents(String year, String district) {
		ResultSet rs;
		String count = "";
		String sql = "select max(dsnewamt) from dsales where (dsassociated = '" + district
				+ " Support' or dsassociated = '" + district + "') and dsyear = '" + year
				+ "' and dsproject in ('JCALL','ANS','SPC','SBLC/RTI','AVS','AMS')";

		try {
			rs = this.dlink.executeQuery(sql, false);
			if (rs.first()) {
				count = StringUtil.scrub(rs.getString("max"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!count.equals("")) {
			int total = Integer.parseInt(count);
			DecimalFormat df = new DecimalFormat("###,###,###");
			count = df.format(total);
		}

		return count;
	}

	private String getTeachers(String year, String district) {
		ResultSet rs;
		String count = "";
		String sql = "select max(dsnewamt) from dsales where (dsassociated = '" + district + "' or dsassociated = '"
				+ district + " Support') and dsyear = '" + year + "' and dsproject in ('JGRADEBOOK')";

		try {
			rs = this.dlink.executeQuery(sql, false);
			if (rs.first()) {
				count = StringUtil.scrub(rs.getString("max"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!count.equals("")) {
			int total = Integer.parseInt(count);
			DecimalFormat df = new DecimalFormat("###,###,###");
			count = df.format(total);
		}

		return count;
	}

	private String getSites(String year, String district) {
		ResultSet rs;
		String count = "";
		String sql = "select max(dsnewamt) from dsales where (dsassociated = '" + district + "' or dsassociated = '"
				+ district + " Support') and dsyear = '" + year + "' and dsproject in ('JCAMPUS')";

		try {
			rs = this.dlink.executeQuery(sql, false);
			if (rs.first()) {
				count = StringUtil.scrub(rs.getString("max"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!count.equals("")) {
			int total = Integer.parseInt(count);
			DecimalFormat df = new DecimalFormat("###,###,###");
			count = df.format(total);
		}

		return count;
	}

	private String blankCurrency(String currency) {
		if (currency.equals("$0.00")) {
			currency = "";
		}
		return currency;
	}

	private String formatCurrency(String totalamts) {
		if (totalamts.equals(""))
			return "";
		Double total = Float.parseFloat(totalamts) + 0.0d;
		NumberFormat nf = NumberFormat.getCurrencyInstance();
		totalamts = nf.format(total);
		return totalamts;
	}

	private String formatAmount(String amount) {
		if (amount.equals(""))
			return "";
		Double total = Float.parseFloat(amount) + 0.0d;
		NumberFormat nf = NumberFormat.getCurrencyInstance();
		amount = nf.format(total);
		amount = amount.replaceAll("\\$", "");
		if (amount.equals("0.00"))
			amount = "";
		return amount;
	}

	private void updateInvoice(String invoicenum, String recnum, String type) {
		try {
			String sql = "update dsales set dsinvoicenumber = '" + invoicenum + "', dsinvoicetype='" + type
					+ "' where recnum = '" + recnum + "'";
			System.out.println(sql);
			this.dlink.executeUpdate(sql, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Vector loadReprintTable(int column, int row, String district, String invnum, String invoicetype) {
		Vector tabledata = new Vector();

		ResultSet rs;
		Vector rowV = null;
		String project = "";
		String sql = "";
		district = district.replaceAll("Supp", "");
		String payamount;
		String year = this.yearC.getSelectedItem().toString();
		String amount;
		String units;
		float projtotalamt;
		float totalamt = 0;
		float totalpaid = 0;
		float projpay;
		float payamounti = 0;
		String projdesc;
		float projsupp;
		float projamount;
		float totalprojamt;
		Date ddate;
		SimpleDateFormat sdf;

		String dissql = "select * from dsalesdistrict where dddistrict = '" + district + "'";
		String disfullname = "";
		String disname = "";
		String disaddress1 = "";
		String disaddress2 = "";
		String discity = "";
		String disstate = "";
		String diszip = "";
		String discitystatezip = "";

		ddate = new Date();
		sdf = new SimpleDateFormat("MM/dd/yyyy"); // Current date
		SimpleDateFormat jul = new SimpleDateFormat("yyDDDHHmmss"); // Current
																	// date in
																	// julian
		sdf.format(ddate);

		try {
			rs = this.dlink.executeQuery(dissql, false);
			if (rs.first()) {
				disfullname = this.format(rs.getString("dddistrictfullname"));
				disname = this.format(rs.getString("ddtoname"));
				disaddress1 = this.format(rs.getString("ddaddress1"));
				disaddress2 = this.format(rs.getString("ddaddress2"));
				discity = this.format(rs.getString("ddcity"));
				disstate = this.format(rs.getString("ddstate"));
				diszip = this.format(rs.getString("ddzip"));
				discitystatezip = discity + ", " + disstate + " " + diszip;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		String fromSql = "select * from dsalesdistrict where dddistrict = '999'";
		String fromname = "";
		String fromaddress1 = "";
		String fromaddress2 = "";
		String fromcity = "";
		String fromstate = "";
		String fromzip = "";
		String fromcitystatezip = "";
		String fromemail = "";
		String fromphone = "";

		// From Address Information
		try {
			rs = this.dlink.executeQuery(fromSql, false);
			if (rs.first()) {
				fromname = this.format(rs.getString("dddistrictfullname"));
				fromaddress1 = this.format(rs.getString("ddaddress1"));
				fromaddress2 = this.format(rs.getString("ddaddress2"));
				fromcity = this.format(rs.getString("ddcity"));
				fromstate = this.format(rs.getString("ddstate"));
				fromzip = this.format(rs.getString("ddzip"));
				fromemail = this.format(rs.getString("ddemail"));
				fromphone = this.format(rs.getString("ddphone"));
				fromcitystatezip = fromcity + ", " + fromstate + " " + fromzip;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		totalamt = 0;
		totalpaid = 0;

		for (int a = 2; a < this.DistrictSalesHeader.getColumnCount(); a++) {
			projtotalamt = 0;
			projamount = 0;
			projsupp = 0;
			projpay = 0;

			project = this.DistrictSalesHeader.getColumnName(a);
			// Select records of this project that belong to the invoice
			project = project.trim();
			{
				try {
					sql = "select * from dsales where dsinvoicenumber = '" + invnum + "' " + "and dsproject = '"
							+ project + "' and dsyear = '" + year + "' " + "order by dsassociated";
					System.out.println(sql);
					rs = this.dlink.executeQuery(sql, false);
					units = "";
					payamount = "";
					projdesc = "";
					String recnum = "";
					String students = this.getStudents(year, district);
					String teachers = this.getTeachers(year, district);
					String sites = this.getSites(year, district);
					payamounti = 0;
					while (rs.next()) {
						projdesc = this.getProjectDescription(project);
						recnum = rs.getString("recnum");

						String type = rs.getString("dsassociated");
						String dsproject = rs.getString("dsproject");

						units = rs.getString("dsnewamt");
						if (units == null)
							units = "";
						units = units.trim();
						if (units.equals("") || units.equals("0"))
							units = "1";
						amount = rs.getString("dsnewcost");
						if (amount == null)
							amount = "";
						amount = amount.trim();

						payamount = rs.getString("dsnewpayamount");
						if (payamount == null)
							payamount = "";
						payamount = payamount.trim();

						if (!payamount.equals("")) {
							payamounti += Float.parseFloat(payamount);
						}

						if (!payamount.equals("")) {
							totalpaid += Float.parseFloat(payamount);
						}

						// Total amount by project
						if (type.contains("Support")) {
							if (amount != null && !amount.trim().equals("0") && !amount.equals("")) {
								projsupp = Float.parseFloat(amount);
								totalamt += projsupp;

								if (!payamount.equals("")) {
									totalamt -= payamounti;
								}
							} else {
								projsupp = 0;
							}
						} else {
							if (amount != null && !amount.trim().equals("0") && !amount.equals("")) {
								projamount = Float.parseFloat(amount);
								totalamt += projamount;

								if (!payamount.equals("")) {
									totalamt -= payamounti;
								}
							}
						}
					}
					totalprojamt = projamount + projsupp;
					if (totalprojamt > 0) {
						rowV = new Vector();
						String totalamts = Float.toString(totalamt);
						totalamts = this.formatCurrency(totalamts);

						// Put all of the data into a Vector
						rowV.addElement(this.invoiceDateT.getText());
						rowV.addElement(invnum);
						rowV.addElement(disname);
						rowV.addElement(disfullname);
						rowV.addElement(disaddress1);
						rowV.addElement(disaddress2);
						rowV.addElement(discitystatezip);
						rowV.addElement(projdesc);
						rowV.addElement(this.formatInt(units));
						rowV.addElement(this.formatAmount(Float.toString(projamount)));
						rowV.addElement(this.formatAmount(Float.toString(projsupp)));
						rowV.addElement(this.formatAmount(Float.toString((projamount + projsupp) - payamounti)));
						rowV.addElement(this.formatAmount(payamount));
						rowV.addElement(totalamts);
						rowV.addElement(invoicetype);
						rowV.addElement(fromname);
						rowV.addElement(fromaddress1);
						rowV.addElement(fromaddress2);
						rowV.addElement(fromcitystatezip);
						rowV.addElement(fromphone);

						String dueDate = "Due upon receipt";
						if (invoicetype.contains("PROPOSAL")) {
							dueDate = "";
						} else if (!this.dueDateT.getText().trim().equals("")) {
							dueDate = "Due on: " + this.dueDateT.getText();
						}
						rowV.addElement(dueDate);
						rowV.addElement("Year " + year);
						if (!sites.equals(""))
							rowV.addElement("Sites: " + sites);
						else
							rowV.addElement("");
						if (!teachers.equals(""))
							rowV.addElement("Teacher Population: " + teachers);
						else
							rowV.addElement("");
						if (!students.equals(""))
							rowV.addElement("Student Population: " + students);
						else
							rowV.addElement("");
						rowV.addElement(this.formatAmount(Float.toString(totalpaid)));
						rowV.addElement(fromemail);

						tabledata.addElement(rowV);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return tabledata;
	}

}
