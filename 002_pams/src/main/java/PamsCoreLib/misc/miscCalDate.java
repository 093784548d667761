package PamsCoreLib.misc;

import java.text.ParseException;

import pams.misc.miscCDate;

/**
 * The core library's name for miscCDate: a month/day/year date parsed from "MM/DD/YYYY".
 */
public class miscCalDate extends miscCDate {

  /**
   * A date miscCDate cannot parse reaches the caller as its ParseException.
   */
  public miscCalDate(String date) throws ParseException {
    super(date);
  }
}
