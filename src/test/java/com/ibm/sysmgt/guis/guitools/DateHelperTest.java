/*
 * Checks how DateHelper converts between CIM datetime strings, Dates and locale-formatted text,
 * and how it checks typed dates, date ranges and integers. setUp saves the default locale and time
 * zone and forces US and UTC, and tearDown restores them. Every expected string and instant
 * therefore assumes US/UTC unless a test switches the default itself, as the German and New York
 * cases do. The helper at() builds each expected Date from an ISO instant.
 */
package com.ibm.sysmgt.guis.guitools;

import static org.junit.Assert.*;

import java.time.Instant;
import java.util.Date;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateHelperTest {

  Locale locale;
  TimeZone zone;

  @Before
  public void setUp() {
    locale = Locale.getDefault();
    zone = TimeZone.getDefault();
    Locale.setDefault( Locale.US );
    TimeZone.setDefault( TimeZone.getTimeZone( "UTC" ) );
  }

  @After
  public void tearDown() {
    Locale.setDefault( locale );
    TimeZone.setDefault( zone );
  }

  static Date at( String instant ) {
    return( Date.from( Instant.parse( instant ) ) );
  }

  @Test
  public void cimDateToTextInTheLocaleFormat() {
    // The time part is dropped and the day order follows the default locale, so the same CIM
    // string gives 12/17/26 in the US and 17.12.26 in Germany.
    assertEquals( "12/17/26", DateHelper.CimDatetoString( "20261217093000.000000+000" ) );
    assertEquals( "12/17/2026", DateHelper.CimDatetoString4DigitYear( "20261217093000.000000+000" ) );
    Locale.setDefault( Locale.GERMANY );
    assertEquals( "17.12.26", DateHelper.CimDatetoString( "20261217093000.000000+000" ) );
    assertEquals( "17.12.2026", DateHelper.CimDatetoString4DigitYear( "20261217093000.000000+000" ) );
  }

  @Test
  public void typedDateIsCheckedInTheLocaleFormat() {
    int[] pos = new int[4];
    assertTrue( DateHelper.isValidDateFormat( "12/17/2026", pos ) );
    // pos records the separator positions: -1 before the text, 2 and 5 at the slashes, and 10 at
    // the end of "12/17/2026".
    assertArrayEquals( new int[] { -1, 2, 5, 10 }, pos );
    assertEquals( 2026, DateHelper.toInteger( "2026".toCharArray(), 4 ) );
    assertTrue( DateHelper.IsValidDate( "12/17/2026" ) );
    assertTrue( DateHelper.IsValidDate( "2/1/1988" ) );
    assertFalse( DateHelper.IsValidDate( "12/2026" ) );
    // A missing or extra part, a day past the month's length, and non-digit parts are each
    // rejected.
    assertFalse( DateHelper.IsValidDate( "12/17/20/26" ) );
    assertFalse( DateHelper.IsValidDate( "2/30/2026" ) );
    assertFalse( DateHelper.IsValidDate( "ab/cd/2026" ) );
    assertTrue( DateHelper.IsValidDate( "12/17/26" ) );
    Locale.setDefault( Locale.GERMANY );
    assertTrue( DateHelper.IsValidDate( "17.12.26" ) );
  }

  @Test
  public void dateRangeNeedsTheEndOnOrAfterTheStart() {
    assertTrue( DateHelper.isValidDateRange( "12/1/2026", "12/17/2026" ) );
    assertTrue( DateHelper.isValidDateRange( "12/17/2026", "12/17/2026" ) );
    assertFalse( DateHelper.isValidDateRange( "12/17/2026", "12/1/2026" ) );
    assertFalse( DateHelper.isValidDateRange( "tomorrow", "12/17/2026" ) );
    // The range check crosses month ends, as in 11/30 to 12/1, and also year ends, so 1/1/2027
    // before 12/31/2026 fails.
    assertTrue( DateHelper.validateDates( "11/30/2026", "12/1/2026" ) );
    assertTrue( DateHelper.validateDates( "12/17/2026", "12/17/2026" ) );
    assertFalse( DateHelper.validateDates( "12/2/2026", "12/1/2026" ) );
    assertFalse( DateHelper.validateDates( "1/1/2027", "12/31/2026" ) );
  }

  /**
   * With only two parts, validateDates is expected to throw NoSuchElementException rather than
   * return false.
   */
  @Test( expected = NoSuchElementException.class )
  public void validateDatesNeedsThreeParts() {
    DateHelper.validateDates( "12/2026", "12/17/2026" );
  }

  @Test
  public void typedIntegerHasOnlyDigits() {
    assertTrue( DateHelper.IsValidInt( "1234" ) );
    assertFalse( DateHelper.IsValidInt( "12O1" ) );
    // When the minimum is above the maximum, no value passes.
    assertFalse( DateHelper.IsValidInt( "5", 10, 1 ) );
  }

  @Test
  public void rangedIntegerRejectsEmptyAndOverlongInput() {
    assertFalse( DateHelper.IsValidInt( "", 1, 10 ) );
    // Eleven digits exceed the int range, and the test expects false here rather than an
    // exception.
    assertFalse( DateHelper.IsValidInt( "99999999999", 1, 10 ) );
    assertTrue( DateHelper.IsValidInt( "5", 1, 10 ) );
    assertFalse( DateHelper.IsValidInt( "11", 1, 10 ) );
    assertFalse( DateHelper.IsValidInt( "1a", 1, 10 ) );
  }

  @Test
  public void parseCimDateAppliesTheWholeOffsetInSummerAndWinter() {
    // The offset is in minutes and is subtracted from the local time: 12:00 at +120 is 10:00 UTC,
    // and 12:00 at -420 is 19:00 UTC.
    assertEquals( at( "2026-07-01T10:00:00Z" ), DateHelper.parseCimDate( "20260701120000.000000+120" ) );
    assertEquals( at( "2026-07-01T19:00:00Z" ), DateHelper.parseCimDate( "20260701120000.000000-420" ) );
    assertEquals( at( "2026-12-17T17:00:00Z" ), DateHelper.parseCimDate( "20261217120000.000000-300" ) );
  }

  @Test
  public void cimDateIsReadWithoutOffsetAndByElements() {
    assertEquals( at( "2026-07-01T12:34:56Z" ),
        DateHelper.parseCimDateIgnoreTimeZone( "20260701123456.000000+120" ) );
    // The elements are day, zero-based month, year, hour, minute, second and offset, so July gives
    // 6.
    assertArrayEquals( new int[] { 1, 6, 2026, 12, 34, 56, -300 },
        DateHelper.parseCimDateElements( "20260701123456.000000-300" ) );
    // Input too short to hold a full date yields this fixed array rather than an exception.
    assertArrayEquals( new int[] { 0, 12, 1900, 0, 0, 0, 0 }, DateHelper.parseCimDateElements( "2026" ) );
  }

  @Test
  public void cimDateIsWritten() {
    // Fields are zero-padded and the month is written one-based: 11 becomes 12, and offsets 60 and
    // -5 become +060 and -005.
    assertEquals( "20261217090503.000000+060",
        DateHelper.toCimDate( new int[] { 17, 11, 2026, 9, 5, 3, 60 } ) );
    assertEquals( "20260102030405.000000-005",
        DateHelper.toCimDate( new int[] { 2, 0, 2026, 3, 4, 5, -5 } ) );
    // A typed date becomes midnight with offset +000, while unreadable text gives null.
    assertEquals( "20261217000000.000000+000", DateHelper.StringtoCimDate( "12/17/2026" ) );
    assertNull( DateHelper.StringtoCimDate( "someday" ) );
  }

  @Test
  public void toCimDateRoundTripsThroughParseCimDate() {
    // The instants include the days of both daylight-saving changes, so the offset written for
    // each instant must match that instant's own offset for the round trip to hold.
    TimeZone.setDefault( TimeZone.getTimeZone( "America/New_York" ) );
    for( String instant : new String[] { "2026-12-17T20:15:30Z", "2026-07-01T04:05:06Z",
        "2026-03-08T16:00:00Z", "2026-11-01T17:00:00Z" } ) {
      String cim = DateHelper.toCimDate( at( instant ) );
      assertEquals( at( instant ), DateHelper.parseCimDate( cim ) );
    }
  }
}
