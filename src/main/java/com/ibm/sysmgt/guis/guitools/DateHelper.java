package com.ibm.sysmgt.guis.guitools;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Class to handle the Date conversion between Cim, Calendar, and String
 */
public class DateHelper {   

  //************************************************************************
  // Public Methods
  //************************************************************************
   
  public DateHelper() {
      System.out.println("Obselecent use of DateHelper Utillity class, please do not Construct instances of this class rather than statically use its functions");
  }
  /**
   * This method returns the date string for a given CIM date/time value.  The
   * date string uses the format for the default locale.
   *
   * @param cimDate
   * @return
   */
  public static String CimDatetoString( String cimDate ) {
    // Try to generate date string with format of default locale
    String elem[] = new String[3];
    Locale loc = Locale.getDefault();
    DateFormat df = DateFormat.getDateInstance( DateFormat.SHORT, loc );
    elem[0] = cimDate.substring(0,4);
    elem[1] = cimDate.substring(4,6);
    elem[2] = cimDate.substring(6,8);

    // Setting given cimDate to calendar:
    int year = Integer.parseInt(elem[0]);
    int month = Integer.parseInt(elem[1]);
    int date = Integer.parseInt(elem[2]);
    GregorianCalendar cal = new GregorianCalendar( loc );
    // Calendar months are zero based, so the CIM month is decreased by one. The time-of-day fields
    // keep the current time, but only the date is formatted.
    cal.set(year, month-1, date);

    String myString = df.format(cal.getTime());
    // if the returned string length is less than 5 we will create our own string
    if ( myString.length() <= 5 ) {
         // Fallback built from the raw CIM fields as MM/DD/YY, e.g. "19880201" gives "02/01/88".
         myString = (elem[1] + "/" + elem[2] + "/" + elem[0].substring(2));
    }
    return myString;
  }
  
   /**
   * This method returns the date string for a given CIM date/time value.  The
   * date string uses the format for the default locale except we always use a 4 digit year
   * 
   *
   * @param cimDate
   * @return
   */
  public static String CimDatetoString4DigitYear( String cimDate ) {
    // Try to generate date string with format of default locale
    String elem[] = new String[3];
    Locale loc = Locale.getDefault();
    // The cast requires the locale's short format to be a SimpleDateFormat; any other DateFormat
    // throws ClassCastException here.
    SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateInstance( DateFormat.SHORT, loc );
    elem[0] = cimDate.substring(0,4);
    elem[1] = cimDate.substring(4,6);
    elem[2] = cimDate.substring(6,8);

    // Setting given cimDate to calendar:
    int year = Integer.parseInt(elem[0]);
    int month = Integer.parseInt(elem[1]);
    int date = Integer.parseInt(elem[2]);
    GregorianCalendar cal = new GregorianCalendar( loc );
    cal.set(year, month-1, date);
    Date ourdate = cal.getTime();
    
    String datePattern = df.toPattern();
    String fourDigitYearDatePattern = datePattern;
    // The first "yy" is widened only when the pattern has no "yyyy", e.g. "M/d/yy" becomes
    // "M/d/yyyy".
    if(datePattern.indexOf("yyyy") == -1){
        int y = datePattern.indexOf("yy");
        if(y != -1){
            fourDigitYearDatePattern = 
                datePattern.substring(0,y) + "yyyy" + 
                    datePattern.substring(y+2,datePattern.length());
        }
        // The reference comparison works because fourDigitYearDatePattern is reassigned only when
        // a "yy" was replaced.
        if(fourDigitYearDatePattern != datePattern){
            df.applyPattern(fourDigitYearDatePattern);
        }
    }
    
    
    
    String myString = df.format(ourdate);
    // if the returned string length is less than 5 we will create our own string
    if ( myString.length() <= 5 ) {
         myString = (elem[1] + "/" + elem[2] + "/" + elem[0].substring(2));
    }
    return myString;
  }
  

  /** 
   * This method validates the inputted string to see if it is a valid date or 
   * not for the default locale.  If the date as a 2 digit (for ex, 1919) year,  
   * the method will treat it as 19xx (NOT 20xx).
   * 
   * NOTE that for YY/MM/DD type datetime string, the method only allows 
   * using a 2 digit year (ex. 02/01/01), but not a 4 digit year.
   * 
   * NOTE that for en_US locale, the old 2 digit year results in same date  
   * as the new 4 digit year (ex. 02/01/88 ==> 02/01/1988); however, 
   * for other locales, they are not!
   * (ex. in de locale: "01.02.88" is not equal to "01.02.1988")
   * So, the method is currently not designed to handle old 2 digit year
   * (which is good for Y2K)
   *
   * @param String, the string to be validated
   * @return boolean, true if string is valid; false if not valid
   */ 
  static public boolean IsValidDate( String dateString ) {
      Locale loc = Locale.getDefault();

      // DateFormat objects
      DateFormat df = DateFormat.getDateInstance( DateFormat.SHORT, loc );

      // parse the date string, and if it never fails, it is a valid date
      Date mydate;
      GregorianCalendar cal;
      int year, month, date;  // the correct date
      int pos[] = new int[4]; // storing position of "/"

      // the locale's separator, e.g. '.' in "dd.MM.yy" (a slash if it has none), is checked as "/"
      char sep = (((SimpleDateFormat) df).toPattern().replaceAll( "[a-zA-Z]", "" ) + "/").charAt( 0 );
      // we reject the string if the format is not correct
      if (isValidDateFormat(dateString.replace( sep, '/' ), pos) == false) {
         return false;
      }

      try {
            // parsing dateString returns Date object
            mydate = df.parse(dateString);
            
            // convert Date object to GregorianCalendar object
            cal = new GregorianCalendar(loc);
            cal.setTime(mydate);
            
            // retrieve the accurate year, month, and date from cal object
            year = cal.get(Calendar.YEAR);
            // treating 20th and 21st century years as their 2 digit year,
            // e.g. 2026 as 26, as the parser reads a typed "26"
            // note that the year change is only local copy needed  
            // within this method
            if (year >= 1900 && year <= 1999) {
               year = year - 1900;
            } 
            if (year >= 2000 && year <= 2099) {
               year = year - 2000;
            }
            month = cal.get(Calendar.MONTH) + 1;
            date = cal.get(Calendar.DATE);
      } catch (ParseException e) {
            return false;
      }
      
      // Pass 3 different strings to check for year, month, and date:
      // if it exists in the array, it is either year, month, or date.
      // if only exists 1 of them, it is invalid date. 
      // (it must exists all three of them: year, month, and date
      
      // objects pass into toInteger
      char elrac[][] = new char[3][50]; // storing each character
      int elint[] = new int[3];         // storing each integer
      
      // loop to get elements(month, date, year in range)
      for (int i = 0; i < 3; i++) { // i for array index of 3 elements
         // get element and store into char[]
         dateString.getChars(pos[i]+1, pos[i+1], elrac[i], 0);
         // convert each char[] to int efficiently
         elint[i] = toInteger(elrac[i], pos[i+1]-pos[i]-1);
         
         // treating 20th and 21st century years as their 2 digit year
         if (elint[i] >= 1900 && elint[i] <= 1999) {
            elint[i] = elint[i] - 1900;
         } 
         if (elint[i] >= 2000 && elint[i] <= 2099) {
            elint[i] = elint[i] - 2000;
         } 
         
         // return false if any invalid value exists
         if ((elint[i] != year) && (elint[i] != month) && (elint[i] != date)) {
            return false;
         }
      }
      // if all elements exist, then it is valid date.
      return true;
   }

  // check if the string is in valid date format
   public static boolean isValidDateFormat(String s, int pos[]) {
   
      int i = 0;

      pos[0] = -1;

      // search index for "/"
      for( i = 0; i <= 2; i++ ) {
          // return false if "/" does not exist
          // return false if "/" found has one left over element
          if ((pos[i+1] = s.indexOf('/', pos[i]+1)) == -1 ) {
             // The loop ends here with i == 2 only when exactly two slashes exist. Fewer slashes
             // end it earlier and are rejected below, and a third slash returns false.
             break;
          } else if (i > 1) { // if left-over element found
             return false;
          }
      }

      // if dateString has 3 elements but last "/" has no element
      // reject the string and return false
      if (pos[1] == 0) {
              return false;
      } else if (pos[2] == s.length()-1) {
              return false;
      } else if (pos[2]-pos[3] == 1) {
              return false;
      } else if (i != 2) {
              return false;
      }
      // set 4th element as the last index, return true
      pos[3] = s.length();
      return true;
   }

  /** 
   * This method validates the that the two dates passed in are correct 
   * MM/DD/YYYY and the end date is greater than or equal to the start date
   * 
   * @param String, the start date string to be validated
   * @param String, the end date string to be validated
   * @return boolean, true if string is valid; false if not valid
   */ 
    public static boolean isValidDateRange( String startDate, String endDate ) {
    	boolean validDates = true;
    	Locale              loc = Locale.getDefault();
    	try{
        	// DateFormat objects
        	DateFormat df = DateFormat.getDateInstance( DateFormat.SHORT,loc );
        	// parse the date string, and if it never fails, it is a valid date
        	Date mystart_date =  df.parse(startDate);
        	Date myend_date =  df.parse(endDate);
        	GregorianCalendar startCal = new GregorianCalendar(loc);
        	GregorianCalendar endCal = new GregorianCalendar(loc);
        	startCal.setTime(mystart_date);
        	endCal.setTime(myend_date);
        	// start date has to be before (or equal) the end date
        	if ( (startCal.before(endCal) || startCal.equals(endCal)) == false) 
        		validDates = false; 
        	
        } catch (ParseException e) { 
        	validDates = false;
        } 
        return validDates;
    }


  /** 
   * This method validates if the given string is a valid integer number.
   * For ex,"1234" is valid, "12O1" is invalid because of the letter "O"
   * 
   * @param String, the string to be validated
   * @return boolean, true if string is valid; false if not valid
   */ 
   static public boolean IsValidInt( String intString ) {
        int i;                        // index of each char
        char digit[];                 // create char array

        // get each char from intString
        digit = intString.toCharArray();
        // compare each char to digit
        for (i = 0;i < digit.length; i++) {
           if( digit[i]<'0' || digit[i]>'9' ) {
              return false; // return false
           }

        }
        // if all characters are valid digit char, return true
        return true;
   }
   
  /** 
   * This method validates if the given string is a valid integer number,
   * and if the value is between or equal to the given min and max values.
   * For ex,"1234" is valid, "12O1" is invalid because of the letter "O"
   
   * @param String, the string to be validated is a valid int number
   * @param int, the min value to be compared to
   * @param int, the max value to be compared to
   * @return boolean, true if string is valid; false if not valid
   */ 
   static public boolean IsValidInt( String intString, int min, int max ) {
        int value;  // the integer to be compared to min and max    
        
        // avoid invalid min or max values
        if (min > max) {
           System.out.println("2nd parameter must be bigger than 3rd.");
           return false;
        }
        
        int i = intString.length();   // # of chars
        char ch[] = new char[i];      // create char array
        
        // get each char from intString 
        ch = intString.toCharArray();
        // compare each char to digit
        for (i = 0;i < ch.length; i++) {
           if( ch[i]<'0' || ch[i]>'9' ) { // if any char is not a digit
              return false; // return false
           }
        }
        // An empty string and more digits than an int holds pass the digit loop; both are invalid.
        try {
           value = Integer.parseInt(intString);
        } catch (NumberFormatException e) {
           return false;
        }
        
        // if all characters are valid digit values and between min and max 
        // values, return true
        if (!(min <= value && value <= max)) {
           return false; // return false if number is not between min and max
        } else {
           return true;  // returned statement has inverse boolean value of "||"
        }
   }

  /**
   * This method returns a <code>Date</code> object with the value of the
   * specified CIM date string.
   *
   * @param cimDate a CIM date/time() value.
   *
   * @return the corresponding <code>Date</code> object.
   */
   public static Date parseCimDate( String cimDate ) {
      // Get elements from CIM date/time string
      String elem[] = new String[7];
      Locale loc = Locale.getDefault();

      elem[0] = cimDate.substring(0,4);
      elem[1] = cimDate.substring(4,6);
      elem[2] = cimDate.substring(6,8);
      elem[3] = cimDate.substring(8,10);
      elem[4] = cimDate.substring(10,12);
      elem[5] = cimDate.substring(12,14);
      // Index 21 holds the offset sign and index 22 onward its minutes, so the string must have at
      // least 22 characters.
      elem[6] = cimDate.substring(22,cimDate.length());

      // Setting given cimDate to calendar:
      int year = Integer.parseInt(elem[0]);
      int month = Integer.parseInt(elem[1]);
      int date = Integer.parseInt(elem[2]);
      int hour = Integer.parseInt(elem[3]);
      int minute = Integer.parseInt(elem[4]);
      int second = Integer.parseInt(elem[5]);
      int millisFromGMT = Integer.parseInt(elem[6]) * 60 * 1000;

      if ( cimDate.charAt(21) == '-' )
      {
        millisFromGMT = -millisFromGMT;
      }

      // make default time zone by looking up all time zones that match the
      // specified time zone's raw GMT offset.  Use the first.  If none match
      // use the default time zone for the computer.
      TimeZone defaultTimeZone = TimeZone.getDefault();
      String [] timeIDs = TimeZone.getAvailableIDs(millisFromGMT);

      // change default time zone if specified time zone does not have same
      // raw offset as the time zone for the computer
      if ( timeIDs.length > 0 )
      {
        // The CIM offset is the whole offset from UTC, so the zone takes the first matching ID
        // with no daylight rules.
        defaultTimeZone = new SimpleTimeZone( millisFromGMT, timeIDs[0] );
      }

      // Setting given cimDate to calendar:
      GregorianCalendar cal = new GregorianCalendar( loc );
      // The zone must be set before the fields so that they are read as local time in that zone.
      cal.setTimeZone( defaultTimeZone ); // Setting Timezone
      // set() leaves milliseconds untouched, so clearing them first keeps the current time's
      // milliseconds out of the result.
      cal.clear(Calendar.MILLISECOND);    // Clear milliseconds -- CIM-DATETIME() should not have
      cal.set(year, month-1, date, hour, minute, second); // with milliseconds "even" though they still

      // Returning date with correct GMT offset corresponding to cimDateName:
      return cal.getTime();
   }

  /**
   * This method returns a <code>Date</code> object with the value of the
   * specified CIM date string, but it ignores the timezone in that date.
   *
   * @param cimDate a CIM date/time() value.
   *
   * @return the corresponding <code>Date</code> object, ignoring any time zone
   * in that object.
   */
   public static Date parseCimDateIgnoreTimeZone( String cimDate ) {
      // Get elements from CIM date/time string
      System.out.println("***enf the cimdate is: " + cimDate);
      String elem[] = new String[7];
      Locale loc = Locale.getDefault();
      elem[0] = cimDate.substring(0,4);
      elem[1] = cimDate.substring(4,6);
      elem[2] = cimDate.substring(6,8);
      elem[3] = cimDate.substring(8,10);
      elem[4] = cimDate.substring(10,12);
      elem[5] = cimDate.substring(12,14);
      // The offset is read but not applied. The string still needs at least 22 characters or
      // substring throws.
      elem[6] = cimDate.substring(22,cimDate.length());
      
      // Setting given cimDate to calendar:
      int year = Integer.parseInt(elem[0]);
      int month = Integer.parseInt(elem[1]);
      int date = Integer.parseInt(elem[2]);
      int hour = Integer.parseInt(elem[3]);
      int minute = Integer.parseInt(elem[4]);
      int second = Integer.parseInt(elem[5]);
      
      // Setting given cimDate to calendar:
      GregorianCalendar cal = new GregorianCalendar( loc );
      cal.clear(Calendar.MILLISECOND);    // Clear milliseconds -- CIM-DATETIME() should not have
      cal.set(year, month-1, date, hour, minute, second); // with milliseconds "even" though they still

      // Returning date with correct GMT offset corresponding to cimDateName:
      return cal.getTime();
   }

   /**
    * Returns an array of <code>int</code>s containing the
    * elements of the specified CIM date string.  CIM date is stored in
    * the following format:
    * <blockquote>
    *   <code>YYYYMMDDHHMMSS.mmmmmmsutc</code>
    * </blockquote>
    * where sutc is the signed minutes difference from UTC to the local
    * computer time.
    * <p>
    * The values in the array are in the following order:
    * day, month (zero based), year, hours, minutes, seconds, UTC minutes difference
    *
    * @param cimDate specifies a CIM date/time value.
    *
    * @return the array of <code>int</code>s of a parsed date/time
    */
   public static int [] parseCimDateElements(String cimDate)
   {
      // Get elements from CIM date/time string
      int date[] = new int[7];

      try
      {
          date[0] = Integer.parseInt(cimDate.substring(6,8));  //day
          date[1] = Integer.parseInt(cimDate.substring(4,6)) - 1;  //month
          date[2] = Integer.parseInt(cimDate.substring(0,4));  //year
          date[3] = Integer.parseInt(cimDate.substring(8,10));  //hours
          date[4] = Integer.parseInt(cimDate.substring(10,12));  //minutes
          date[5] = Integer.parseInt(cimDate.substring(12,14));  //seconds
          date[6] = Integer.parseInt(cimDate.substring(22,cimDate.length()));  //UTC min diff
          if ( cimDate.charAt(21) == '-'){
              date[6] = -date[6];
          }
      }
      catch (Exception e)
      {
          // On any parse failure the fallback is {0, 12, 1900, 0, 0, 0, 0}. Month 12 lies outside
          // the zero-based 0-11 range, so callers can tell this result from a parsed one.
          date[0] = 0;
          date[1] = 12;
          date[2] = 1900;
          date[3] = 0;
          date[4] = 0;
          date[5] = 0;
          date[6] = 0;
      }

      return date;
   }
    /**
    * This method returns the CIM date/time value for the specified date
    * string.
    *
    * @param DateString
    *
    * @return the CIM date/time value for the date.
    */
   public static String StringtoCimDate( String date ) {
      DateFormat df = DateFormat.getDateInstance( DateFormat.SHORT,Locale.getDefault() );
      Date mystart_date;
      try {
          mystart_date =  df.parse(date);
          return toCimDate( mystart_date );
      } catch (ParseException e) {
          // Returns null when the string does not parse in the short locale format.
          return null;
      }
   }
   /**
   * This method returns the CIM date/time value for the specified array
   * of date elements.
   *
   * @param date
   *
   * @return the CIM date/time value for the date.
   */
   public static String toCimDate( int[] date ) {
    int day = date[0];
    int month = date[1] + 1;
    int year = date[2];
    int hours = date[3];
    int minutes = date[4];
    int seconds = date[5];
    int utcMinutes = date[6];
    StringBuffer buf = new StringBuffer();
    String tmp;
    
    tmp = Integer.toString(year);
    if ( year < 1000 ) { buf.append('0'); };
    buf.append(tmp);

    tmp = Integer.toString(month);
    if ( month < 10 ) { buf.append('0'); };
    buf.append(tmp);

    tmp = Integer.toString(day);
    if ( day < 10 ) { buf.append('0'); };
    buf.append(tmp);

    tmp = Integer.toString(hours);
    if ( hours < 10 ) { buf.append('0'); };
    buf.append(tmp);

    tmp = Integer.toString(minutes);
    if ( minutes < 10 ) { buf.append('0'); };
    buf.append(tmp);

    tmp = Integer.toString(seconds);
    if ( seconds < 10 ) { buf.append('0'); };
    buf.append(tmp);

    buf.append(".000000");

    buf.append( (utcMinutes>=0) ? '+' : '-' );
    tmp = Integer.toString(Math.abs(utcMinutes));
    // The offset is padded to three digits, e.g. 60 gives "+060" and -5 gives "-005".
    if (tmp.length() == 1){
        buf.append("00");
    } else if (tmp.length() == 2) {
        buf.append('0');
    }
    buf.append(tmp);

    return buf.toString();
   }
   /**
    * Uses the default time zone; its offset at that instant, including daylight saving, is
    * written as signed minutes.
    */
   public static String toCimDate( Date date ) {
      // Get a Calendar and set its correct time
      Calendar sysDateTime = Calendar.getInstance();
      sysDateTime.setTime( date );
      // What time zone are we in
      TimeZone tz = sysDateTime.getTimeZone();

      int year, month, day, am_pm, hour, min, sec,usec;
      int utcMinutes = 0;
      year = sysDateTime.get( Calendar.YEAR );
      month = sysDateTime.get( Calendar.MONTH );
      day = sysDateTime.get( Calendar.DATE );
      am_pm = sysDateTime.get( Calendar.AM_PM );
      hour = sysDateTime.get( Calendar.HOUR );
      // HOUR runs 0-11, so adding 12 for PM gives a 0-23 hour, e.g. 3 PM gives 15.
      if ( am_pm == Calendar.PM ) {
            hour = hour + 12;
      }

      min = sysDateTime.get( Calendar.MINUTE );
      sec = sysDateTime.get( Calendar.SECOND );
      // the six-digit fraction holds microseconds, e.g. 123 ms gives 123000
      usec = sysDateTime.get( Calendar.MILLISECOND ) * 1000;

      utcMinutes = tz.getOffset( date.getTime() );



      // getOffset returns milliseconds; e.g. 3600000 becomes 60 minutes.
      utcMinutes = (utcMinutes / (1000 * 60));
      month++;   // Increment month by one, since we start with zero Jan.

      // manually create the string
      StringBuffer s = new StringBuffer();
      String tmp;

      tmp = Integer.toString(year);
      if ( year < 1000 ) { s.append('0'); };
      s.append(tmp);

      tmp = Integer.toString(month);
      if ( month < 10 ) { s.append('0'); };
      s.append(tmp);

      tmp = Integer.toString(day);
      if ( day < 10 ) { s.append('0'); };
      s.append(tmp);

      tmp = Integer.toString(hour);
      if ( hour < 10 ) { s.append('0'); };
      s.append(tmp);

      tmp = Integer.toString(min);
      if ( min < 10 ) { s.append('0'); };
      s.append(tmp);

      tmp = Integer.toString(sec);
      if ( sec < 10 ) { s.append('0'); };
      s.append(tmp);

      s.append('.');

      if ( usec < 100000 ) { s.append('0'); };
      if ( usec < 10000 ) { s.append('0'); };
      if ( usec < 1000 ) { s.append('0'); };
      if ( usec < 100 ) { s.append('0'); };
      if ( usec < 10 ) { s.append('0'); };
      s.append(usec);

      s.append( (utcMinutes>=0) ? '+' : '-' );
      // The offset is padded to three digits, e.g. 60 gives "+060".
      if ( Math.abs(utcMinutes) < 100 ) { s.append('0'); };
      if ( Math.abs(utcMinutes) < 10 ) { s.append('0'); };
      s.append(Integer.toString(Math.abs(utcMinutes)));

      return s.toString();
   }
    
    /**
     * This method efficiently converts character array to integer value.
     *
     * @param char[], character array to be converted
     * @param int, length of the character array to be converted
     *
     * @return int, converted integer
     */
    public static int toInteger(char[] a, int digit) {
       
       int i = 0;
       int sum = 0;

       for (i = 0; i < digit; i++) {
          // Character.digit returns int value of a digit character 
          // according to the radix.
          // (ex. if radix = 10, it returns int value of 0 to 9.
          sum += Character.digit(a[i],10) * (int)Math.pow(10, digit-i-1);
       } 
       return sum;
   }
    
    /**
     * Expects M/D/Y strings split on '/'. Fewer than three tokens throws NoSuchElementException
     * and non-numeric tokens throw NumberFormatException. Equal dates return true.
     */
    public static boolean validateDates( String firstDate , String secondDate)
    {
        boolean b = true;
        /* check to see id the second date is after first date */
        StringTokenizer firstToken = new StringTokenizer(firstDate , "/");
        StringTokenizer secondToken = new StringTokenizer(secondDate , "/");

        String firstVal[] = new String[3];
        String secondVal[] = new String[3];
        
        for(int i=0; i<3; i++){
            firstVal[i] = firstToken.nextToken();
            secondVal[i] = secondToken.nextToken();
        }
        
        int first_year = Integer.parseInt(firstVal[2]);
        int second_year = Integer.parseInt(secondVal[2]);
        
        int first_month = Integer.parseInt(firstVal[0]);
        int second_month = Integer.parseInt(secondVal[0]);
        
        int first_day = Integer.parseInt(firstVal[1]);
        int second_day = Integer.parseInt(secondVal[1]);
        
        if(
            first_year  > second_year
            || (first_year == second_year && (first_month > second_month))
            || (first_year == second_year && (first_month == second_month) && (first_day > second_day))
        ){
            b = false;
        }
        return b;
    }
  
}
