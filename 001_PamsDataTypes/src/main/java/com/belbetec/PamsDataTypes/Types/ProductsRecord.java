/*
 * Holds one product entry as a serializable bean: a district, a numeric id, a name, a description,
 * a status string and a from/to date range, each read and written only through plain getters and
 * setters. Strings start empty, the id at zero and both dates null, so a date may be unset.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;
import java.util.Date;

public class ProductsRecord implements Serializable{
	private String prdistrict="";
	private int prproductid=0;
	private String prname="";
	private String prdescription="";
	private String prstatus="";
	private Date prdatefrom=null;
	private Date prdateto=null;
	
	/**
	 * These status labels are instance fields rather than static ones, so they are read through an
	 * object; setPrstatus does not check its value against them.
	 */
	public String ACTIVE = "ACTIVE";
	public String INACTIVE = "INACTIVE";
	public String TRIAL = "TRIAL";
	public ProductsRecord()
	{
		
	}
	public String getPrdistrict() {
		return prdistrict;
	}
	public void setPrdistrict(String prdistrict) {
		this.prdistrict = prdistrict;
	}
	public int getPrproductid() {
		return prproductid;
	}
	public void setPrproductid(int prproductid) {
		this.prproductid = prproductid;
	}
	public String getPrname() {
		return prname;
	}
	public void setPrname(String prname) {
		this.prname = prname;
	}
	public String getPrdescription() {
		return prdescription;
	}
	public void setPrdescription(String prdescription) {
		this.prdescription = prdescription;
	}
	public String getPrstatus() {
		return prstatus;
	}
	public void setPrstatus(String prstatus) {
		this.prstatus = prstatus;
	}
	public Date getPrdatefrom() {
		return prdatefrom;
	}
	public void setPrdatefrom(Date prdatefrom) {
		this.prdatefrom = prdatefrom;
	}
	public Date getPrdateto() {
		return prdateto;
	}
	public void setPrdateto(Date prdateto) {
		this.prdateto = prdateto;
	}
}
