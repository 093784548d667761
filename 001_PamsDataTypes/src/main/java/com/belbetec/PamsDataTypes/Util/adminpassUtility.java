/*
 * Turns each row of a PamsData result into an adminpassRecord and keeps them in an array, returned
 * whole or as its first record. setPamsData must run before the getters return anything. It keeps
 * the PamsData in a field so the private loaders read whichever row it last set. Text columns come
 * back trimmed and scrubbed, with null or a failed read giving ""; the two time columns are
 * zero-padded and the inactive flag is read as a boolean.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.adminpassRecord;

import java.io.Serializable;

public class adminpassUtility implements Serializable
{
	private adminpassRecord[] adminpassRecords;

	private PamsData result = null;

	public adminpassUtility()
	{
	}

	/**
	 * Returns null when no rows were loaded or setPamsData was never called.
	 */
	public adminpassRecord getadminpassRecord()
	{
		return (adminpassRecords == null || adminpassRecords.length == 0) ? null : adminpassRecords[0];
	}

	public adminpassRecord[] getadminpassRecordArray()
	{
		return adminpassRecords;
	}

	public void setPamsData( PamsData data )
	{
		result = data;
		try
		{
			int row = 0;
			// The array is sized before any row is read, so if a later step throws, the slots from
			// the failing row on stay null and the getters still return them.
			adminpassRecords = new adminpassRecord[data.getRowCount()];

			result.beforeFirst();
			for(row = 0; row < result.getRowCount(); row++)
			{
				// Every loader below reads the current row of result, so the row has to be set
				// before the record is filled.
				result.setRow( row );
				adminpassRecords[row] = new adminpassRecord();

				adminpassRecords[row].setAdcat( loadData("adcat") );
				adminpassRecords[row].setAdchange( loadData("adchange") );
				adminpassRecords[row].setAdchangeip( loadData("adchangeip") );
				adminpassRecords[row].setAdchangewho( loadData("adchangewho") );
				adminpassRecords[row].setAdcountry( loadData("adcountry") );
				adminpassRecords[row].setAdcreate( loadData("adcreate") );
				adminpassRecords[row].setAdcreateip( loadData("adcreateip") );
				adminpassRecords[row].setAdcreatewho( loadData("adcreatewho") );
				adminpassRecords[row].setAddistrict( loadData("addistrict") );
				adminpassRecords[row].setAdid( loadData("adid") );
				adminpassRecords[row].setAdlogin( loadData("adlogin") );
				adminpassRecords[row].setAdlogtype( loadData("adlogtype") );
				adminpassRecords[row].setAdmem( loadData("admem") );
				adminpassRecords[row].setAdmisc1( loadData("admisc1") );
				adminpassRecords[row].setAdmisc2( loadData("admisc2") );
				adminpassRecords[row].setAdprofile( loadData("adprofile") );
				adminpassRecords[row].setAdprogram( loadData("adprogram") );
				adminpassRecords[row].setAdschool( loadData("adschool") );
				adminpassRecords[row].setAdsites( loadData("adsites") );
				adminpassRecords[row].setAdstate( loadData("adstate") );
				adminpassRecords[row].setAdtea( loadData("adtea") );
				adminpassRecords[row].setAduser( loadData("aduser") );
				adminpassRecords[row].setAdusetype( loadData("adusetype") );
				adminpassRecords[row].setAdyear( loadData("adyear") );
				// A stored "830" becomes "0830", and a blank or zero time becomes "".
				adminpassRecords[row].setAdstarttime( formatTimeString(loadData("adstarttime")) );
				adminpassRecords[row].setAdstoptime( formatTimeString(loadData("adstoptime")) );
				adminpassRecords[row].setAdinactive( loadBoolean("adinactive") );
				adminpassRecords[row].setRecnum( loadData("recnum") );

				
			}
		}catch( Exception e )
		{
			e.printStackTrace();
		}

	}

	private String loadData( String element )
	{
		String data = "";
		try
		{
			data = formatData( result.getString( element ), "" );
		}catch( Exception e ){}

		return data;
	}
	
	/**
	 * Adds leading zeros until the text is four characters long, so "5" gives "0005" and "" gives
	 * "0000", which is then cleared to "". Longer text is kept as is.
	 */
	private static String formatTimeString( String value )
	{
		while ( value.length() < 4 )
		{
			value = "0" + value;
		}
		if ( value.equals( "0000" ))
			value = "";
		return value;
	}

	private String formatData( Object object, Object sub )
	{
		String value = "";
		if ( object != null )
			value = object.toString().trim();
		else
			value = sub.toString().trim();
		return StringUtil.scrub(value);
	}

	private boolean loadBoolean( String element )
	{
		String itemdata = "";
                boolean data = false;
		try
		{
			// A Boolean column is used directly; any other value is true only for Y, T or TRUE in
			// any case. A null object makes getClass throw, which, like any other read failure,
			// leaves false.
			if  ( result.getObject(element).getClass() == Boolean.class )
			{
				data = ((Boolean)result.getObject(element)).booleanValue();
			}else{
				itemdata = result.getString( element );
				if ( itemdata == null )
                                {
                                    data = false;
                                }else if ( itemdata.toUpperCase().equals("Y") ){
					data = true;
				}else if ( itemdata.toUpperCase().equals("T") ){
					data = true;
				}else if ( itemdata.toUpperCase().equals("TRUE") ){
					data = true;
				}
			}
		}catch( Exception e ){}
		return data;
	}
}
