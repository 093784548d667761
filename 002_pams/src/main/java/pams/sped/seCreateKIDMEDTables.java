/*
 * Makes sure the database reached through DataLink holds the kidmed, kidmeddefaults and
 * kidmedservice tables, creating any that are missing. The constructor runs checkTables straight
 * away; for each table in turn it runs a one-row select of recnum and treats any exception as the
 * table being absent. Each create string, in PostgreSQL syntax, defines the table with recnum
 * defaulting to nextval of a named sequence and then creates that sequence, both in one execute
 * call. A failed create is logged and the check goes on to the next table.
 */
package pams.sped;

import java.sql.SQLException;

import pams.Master;
import pams.misc.DataLink;

/**
 *Checks that the KIDMED tables exist and creates them if needed.
 */
public class seCreateKIDMEDTables {

	/**
	 * Passed to every DataLink this class creates.
	 */
	Master m = null;
	/**
	 * Replaced by a new DataLink before each probe, so a create step reuses the link its own probe
	 * just made.
	 */
	private DataLink dLink = null;

	public seCreateKIDMEDTables(Master master) {
		m = master;
		checkTables();
	}
        
	private void checkTables() {
		try
		{
			// Any failure here, whether a missing table, a missing recnum column or a connection
			// error, leads to a create attempt.
			String sql = "select recnum from kidmed limit 1";
			try {
				dLink = new DataLink(m);
				dLink.executeQuery(sql, true);
			}
			catch(Exception e) {
				System.out.println("kidmed table does not exists...create it");
				// The column default names kidmed_recnum_seq, and the create sequence statement
				// that follows in the same string makes that sequence.
				String createTable = "create table kidmed(recnum int DEFAULT nextval('kidmed_recnum_seq'::text) NOT NULL, "
                                  + "kmsidno char(9) NOT NULL, "
																	+ "kmbillno int NOT NULL, "
                                  + "kmpatlname char(60) NOT NULL, "
                                  + "kmpatfname char(35), "
																	+ "kmpatmidname char(25), "
                                  + "kmpatsuffix char(10), "
                                  + "kmpatmedicaidnum char(13), "
                                  + "kmpatadd1 char(55), "
																	+ "kmpatadd2 char(55), "
                                  + "kmpatcity char(30), "
                                  + "kmpatstate char(2), "
																	+ "kmpatzip char(15), "
																	+ "kmpatbirthdate date, "
                                  + "kmpatgender char(1), "
                                  + "kmpatssn char(9), "
                                  + "kmsuborgname char(60), "
                                  + "kmsubidnum char(7), "
                                  + "kmsubconname char(60), "
                                  + "kmsubcontelarea char(3), "
                                  + "kmsubcontelprefix char(3), "
                                  + "kmsubcontelephone char(4), "
                                  + "kmsubconemail char(256), "
                                  + "kmsubconfaxarea char(3), "
                                  + "kmsubconfaxprefix char(3), "
                                  + "kmsubconfaxphone char(4), "
                                  + "kmrecorgname char(60), "
                                  + "kmreccode char(80), "
																	+ "kmprovbilladd1 char(55), "
																	+ "kmprovbilladd2 char(55), "
                                  + "kmprovbillcity char(30), "
                                  + "kmprovbillstate char(2), "
																	+ "kmprovbillzip char(15), "
                                  + "kmtransactcode int, "
                                  + "kmsent char(1), "
																	+ "kmtransmitdate timestamp, "
                                  + "kmsavedate timestamp, "
                                  + "kmpatguardlname char(60), "
                                  + "kmpatguardfname char(35), "
																	+ "kmpatguardmidname char(25), "
                                  + "kmprovidnum char(9), "
                                  + "kmempid char(50), "
                                  + "kmpatphonearea char(3), "
                                  + "kmpatphoneprefix char(3), "
                                  + "kmpatphonenumber char(4), "
                                  + "kmschool char(6), "
                                  + "kmuser char(25), "
                                  + "kmchangedate date); "
                                  + "create sequence kidmed_recnum_seq start 1";
				try {
					// dLink can be null here only when the DataLink constructor in the probe threw
					// before assigning.
					if(dLink == null) {
						dLink = new DataLink(m);
					}
					dLink.execute(createTable, true);
				}
				catch(SQLException sqle) {
					System.out.println("ERROR WHILE BUILDING NEW KIDMED TABLE!");
					sqle.printStackTrace();
				}
			}

			// Same probe-then-create pattern for the defaults table.
			sql = "select recnum from kidmeddefaults limit 1";
			try {
				dLink = new DataLink(m);
				dLink.executeQuery(sql, true);
			}
			catch(Exception e) {
                          // Created with the same table-then-sequence form as kidmed, using its
                          // own kidmeddefaults_recnum_seq.
                          String createTable = "create table kidmeddefaults(recnum int DEFAULT nextval('kidmeddefaults_recnum_seq'::text) NOT NULL, "
                                    + "kdsuborgname char(60), "
                                    + "kdsubidnum char(7), "
                                    + "kdsubconname char(60), "
                                    + "kdsubcontelarea char(3), "
                                    + "kdsubcontelprefix char(3), "
                                    + "kdsubcontelephone char(4), "
                                    + "kdsubconemail char(256), "
                                    + "kdsubconfaxarea char(3), "
                                    + "kdsubconfaxprefix char(3), "
                                    + "kdsubconfaxphone char(4), "
                                    + "kdsubrecorgname char(60), "
                                    + "kdsubreccode char(80), "
                                    + "kdprovbilladd1 char(55), "
                                    + "kdprovbilladd2 char(55), "
                                    + "kdprovbillcity char(30), "
                                    + "kdprovbillstate char(2), "
                                    + "kdprovbillzip char(15), "
                                    + "kdempid char(50), "
                                    + "kdprovidnum char(9), "
                                    + "kdclaimfacility char(2), "
                                    + "kdclaimprovsign char(1), "
                                    + "kdclaimprovaccept char(1), "
                                    + "kdclaimbenefits char(1), "
                                    + "kdclaimrelease char(1), "
                                    + "kdclaimpatientsign char(1), "
                                    + "kdclaimprogram char(3), "
                                    + "kdclaimepsdt char(1), "
                                    + "kdclaimcond char(2), "
                                    + "kdservprodqual char(2), "
                                    + "kdservunit char(2), "
																		+ "kdservepsdt char(1), "
                                    + "kduser char(25), "
                                    + "kdchangedate date); "
                                    + "create sequence kidmeddefaults_recnum_seq start 1";
				try {
					if(dLink == null) {
						dLink = new DataLink(m);
					}
					dLink.execute(createTable, true);
				}
				catch(SQLException sqle) {
					System.out.println("ERROR WHILE BUILDING NEW KIDMEDDEFAULTS TABLE!");
					sqle.printStackTrace();
				}
			}

			// Same probe-then-create pattern for the service table.
			sql = "select recnum from kidmedservice limit 1";
			try {
				dLink = new DataLink(m);
				dLink.executeQuery(sql, true);
			}
			catch(Exception e) {
				// Created with the same table-then-sequence form, using kidmedservice_recnum_seq.
				String createTable = "create table kidmedservice(recnum int DEFAULT nextval('kidmedservice_recnum_seq'::text) NOT NULL, "
                                  + "kmservsidno char(9) NOT NULL, "
                                  + "kmservbillno int NOT NULL, "
                                  + "kmservlname char(60) NOT NULL, "
                                  + "kmservfname char(35), "
                                  + "kmservmidname char(25), "
                                  + "kmservsuffix char(10), "
                                  + "kmservmedicaidnum char(13), "
                                  + "kmservssn char(9), "
                                  + "kmservprodqual char(2), "
                                  + "kmservprodid char(48), "
                                  + "kmservamount money, "
                                  + "kmservunit char(2), "
                                  + "kmservquantity double precision, "
                                  + "kmservespdt char(1), "
                                  + "kmservfamily char(1), "
                                  + "kmservdate date, "
																	+ "kmserprovcode char(2), "
                                  + "kmservprovrefidcode char(50), "
                                  + "kmservprovlname char(60), "
                                  + "kmservprovfname char(35), "
                                  + "kmservprovmidname char(25), "
                                  + "kmservprovsuffix char(10), "
                                  + "kmservprovssn char(9), "
                                  + "kmservclaimsubid int, "
																	+ "kmservclaimtotalcharges money, "
                                  + "kmservclaimfacility char(2), "
                                  + "kmservclaimprovsign char(1), "
                                  + "kmservclaimbenefits char(1), "
																	+ "kmservclaimrelease char(1), "
                                  + "kmservclaimprogram char(3), "
                                  + "kmservclaimdelay char(2), "
                                  + "kmservclaiminitialdate date, "
                                  + "kmclaimlastseendate date, "
                                  + "kmclaimservauthor char(1), "
                                  + "kmclaimpriorauthor char(50), "
                                  + "kmclaimepsdt char(1), "
                                  + "kmclaikmond char(2), "
                                  + "kmclaimhealthcarecode char(10), "
                                  + "kmservchangedate timestamp, "
                                  + "kmservtransactcode int, "
                                  + "kmservsent char(1), "
                                  + "kmservtransmitdate timestamp, "
																	+ "kmservepsdt char(1), "
                                  + "kmservclaimprovaccept char(1), "
                                  + "kmservclaimpatientsign char(1), "
                                  + "kmservuser char(25), "
                                  + "kmservchangedate date); "
                                  + "create sequence kidmedservice_recnum_seq start 1";
				try {
					if(dLink == null) {
						dLink = new DataLink(m);
					}
					dLink.execute(createTable, true);
				}
				catch(SQLException sqle) {
					System.out.println("ERROR WHILE BUILDING NEW KIDMEDSERVICE TABLE!");
					sqle.printStackTrace();
				}
			}
		}
		catch(Exception se) {
			System.out.println("ERROR IN CREATE CHECKTABLES()!");
			se.printStackTrace();
		}
	}
		
}
