/*
 * Carries one stored file: its bytes, name, hash, MIME type and creation details. Values are set
 * through the full constructor, and afterward only the file name can change. The no-argument
 * constructor leaves recnum at -1 and every other field null. The class is not Serializable,
 * unlike its neighbours.
 */
package com.belbetec.PamsDataTypes.Types;

import java.util.Date;
import java.util.UUID;

public class storageRecord{

	private int recnum = -1;
	private UUID recordUUID;
	private byte[] data;
	private String fileName;
	private String md5Hash;
	private Date createDate;
	private String createWho;
	private String createIP;
	private String mimeType;

	public storageRecord() {
	}

	/**
	 * Stores each argument as given, including the caller's byte array, which is kept rather than
	 * copied.
	 */
	public storageRecord(int _recnum, UUID _UUID, byte[] _data, String _fileName, String _md5Hash, String _mimeType, Date _createDate, String _createWho,String _createIP ){
		this.recnum = _recnum;
		this.recordUUID = _UUID;
		this.data = _data;
		this.fileName = _fileName;
		this.md5Hash=_md5Hash;
		this.mimeType=_mimeType;
		this.createDate=_createDate;
		this.createWho=_createWho;
		this.createIP=_createIP;
	}

	public int getRecnum() {
		return recnum;
	}

	public UUID getRecordUUID() {
		return recordUUID;
	}

	/**
	 * Returns the held array itself, so writing into it changes this record's data.
	 */
	public byte[] getData() {
		return data;
	}

	public String getFileName() {
		return fileName;
	}

	public String getMd5Hash() {
		return md5Hash;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public String getCreateWho() {
		return createWho;
	}

	public String getCreateIP() {
		return createIP;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setFileName(String name){
		this.fileName=name;
	}

}
