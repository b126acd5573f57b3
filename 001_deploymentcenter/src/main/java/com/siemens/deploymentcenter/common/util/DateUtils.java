package com.siemens.deploymentcenter.common.util;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    private static final String EMPTY_STRING = "";

    private static final String d="d";
    private static final String D="D";
    private static final String m="m";
    private static final String M="M";
    private static final String MINUS="-";
    private static final String NOW="now";
    private static final String PLUS="+";
    private static final String y="y";
    private static final String Y="Y";

    public static final String MMM_dd_yyyy_hh_mm_a = "MMM dd, yyyy hh:mm a";
    public static final String MMM_dd_yyyy_hh_mm_a_z = "MMM dd, yyyy hh:mm a z";
    public static final String VIEW_MODEL_DATE_FORMAT = "yyyy/MM/dd HH:mm";
    public static final String DD_MMM_YYY_HH_mm_ss_z="dd-MMM-yyyy HH:mm:ss z";
    public static final String DEFAULT_DATE_FORMAT="dd-MMM-yyyy HH:mm:ss Z";
    public static final String DEFAULT_TIME_FORMAT="HH:mm:ss Z";
    public static final String INDEXER_DATE_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String YYYYMMDD_HHmmssz = "yyyyMMdd HHmmssz";
    public static final String yyyy_MMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    public static final String LOGFILE_TIMESTAMP_EXT = "_YYYY_MM_dd_HH-mm-ss";

    private static final String TIMESTAMP_EXTN = ".yyyy-MM-dd-HH-mm-ss";
    /**
     * SimpleDateFormat is not thread-safe, and getCurrentFormattedDateTime uses this shared
     * instance without synchronization.
     */
    private static DateFormat currentDateTimeFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * This shared formatter is only used inside parseDate, under a lock on itself.
     */
    private static final SimpleDateFormat FORMATTER = new SimpleDateFormat(INDEXER_DATE_FORMAT);

    private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(DateUtils.class.getName());

    private DateUtils() {
        //Declaring a private constructor
    }

    /**
     * This method parses the given string to Date for displaying in DC application
     * @param dateExpression String to be parsed
     * @param strDateformat format to which string to be parsed
     * @return Parsed date in String format
     */
    public static synchronized String getDateFromDCExpression(String dateExpression, String strDateformat) throws ParseException {

        final String METHOD = "getDateFromDCExpression()";
        LOGGER.entry(METHOD,dateExpression);

        String formattedDate = dateExpression;

        //return current date`, if the date time expression contains text "now"
        SimpleDateFormat dateFormatter = new SimpleDateFormat(strDateformat);

        if (dateExpression != null) {
            // Accepted expressions are "now", "now+N[y|m|d]", "now-N...", or "<date>+N..." where
            // the date is in strDateformat. An input that does not match is returned as given.
            if (dateExpression.trim().equalsIgnoreCase(NOW)) { //Check for just "now"

                formattedDate = dateFormatter.format(Calendar.getInstance().getTime());

            } else if (dateExpression.trim().contains(NOW) && dateExpression.trim().contains(PLUS)) { //Check for "now +"

                formattedDate = convertExpressionToDate(dateExpression, dateFormatter, PLUS);

            } else if (dateExpression.trim().contains(NOW) && dateExpression.trim().contains(MINUS)) { //Check for "now -"

                formattedDate = convertExpressionToDate(dateExpression, dateFormatter, MINUS);
            }
        }

        LOGGER.debugExit(METHOD, formattedDate);
        return formattedDate;
    }

    /**
     * This method returns the time string in specified format
     * if timeFormat is null then default time format will be used
     * @param date
     * @param timeFormat
     * @return Formatted time
     */
    public static synchronized String getFormattedDate(Date date, String timeFormat){

        final String METHOD = "getFormattedDate()";
        LOGGER.debugEntry(METHOD, date, timeFormat);

        SimpleDateFormat sdf = null;
        if(timeFormat == null) {
            sdf = new SimpleDateFormat(DEFAULT_TIME_FORMAT);
        }
        else {
            sdf = new SimpleDateFormat(timeFormat);
        }
        String timeStr = sdf.format(date);

        LOGGER.debugExit(METHOD, timeStr);
        
        return timeStr;
    }

    /**
     * This method returns formatted date in specified Dateformat and timarzone code
     * @param date
     * @param timeZoneCode
     * @param timeFormat
     * @param locale
     * @return String
     */
    public static synchronized String getFormattedDate(Date date, String timeZoneCode, String timeFormat, Locale locale){

        final String METHOD = "getFormattedDate()";
        LOGGER.debugEntry(METHOD, date, timeFormat);

        SimpleDateFormat sdf = null;
        StringBuffer dateBuffer = new StringBuffer();

        if(timeFormat == null){
            sdf = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
        }
        else{
            sdf = new SimpleDateFormat(timeFormat);
        }

        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneCode));
        dateBuffer.append(sdf.format(date));
        dateBuffer.append(" (" + TimeZone.getTimeZone(timeZoneCode).getDisplayName(locale)+")");

        LOGGER.debugExit(METHOD, dateBuffer);
        return dateBuffer.toString();
    }

    /**
     * This method returns formatted date in specified Dateformat and timarzone code with String format
     * @param timeZoneCode
     * @param dateFormat
     * @param locale
     * @return String 
     */
    public static synchronized String getFormattedDate(String timeZoneCode, String dateFormat, Locale locale){

        final String METHOD = "getFormattedDate()";
        LOGGER.debugEntry(METHOD, timeZoneCode, dateFormat);

        SimpleDateFormat sdf = null;
        StringBuffer date = new StringBuffer();

        if(dateFormat == null) {
            sdf = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
        }
        else {
            sdf = new SimpleDateFormat(dateFormat);
        }

        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneCode));
        date.append(sdf.format(Calendar.getInstance().getTime()));
        date.append(" (" + TimeZone.getTimeZone(timeZoneCode).getDisplayName(locale)+")");

        LOGGER.debugExit(METHOD, date);
        return date.toString();
    }

    public static synchronized String getFormattedDateTime(Date dateToBeFormatted, Locale locale){

        final String METHOD = "getFormattedDateTime()";
        LOGGER.entry(METHOD, dateToBeFormatted);
        String formattedDate;

        Calendar cal = Calendar.getInstance();
        cal.setTime(dateToBeFormatted);
        // The date is formatted in the JVM default time zone because a fresh Calendar always
        // carries that zone.
        formattedDate = getFormattedDate(dateToBeFormatted,cal.getTimeZone().getID(),MMM_dd_yyyy_hh_mm_a,locale);

        LOGGER.debugExit(METHOD, formattedDate);
        return formattedDate;
    }

    /**
     * This method converts the date time expression containing either "+" or "-"
     * @param dateExpression String to be parsed
     * @param dateFormatter format to which string to be parsed
     * @param operator operator separating offset and factor
     * @return formatted new date
     */
    private static String convertExpressionToDate(String dateExpression, SimpleDateFormat dateFormatter, String operator) throws ParseException {

        final String METHOD = "convertExpressionToDate()";
        LOGGER.entry(METHOD, dateExpression, operator);

        // The offset is the text before the first operator and the factor is the text from the
        // operator on, including the sign. For example "now+3d" splits into "now" and "+3d", and
        // Integer.parseInt reads "+3" as 3.
        String offset = dateExpression.substring(0, dateExpression.indexOf(operator));
        String factor = dateExpression.substring(dateExpression.indexOf(operator));

        Calendar calendar = getSpecifiedDateTime(dateFormatter, offset);
        updateDateFactor(calendar, factor);

        String formattedDate = dateFormatter.format(calendar.getTime());

        LOGGER.debugExit(METHOD, formattedDate);
        return formattedDate;
    }

    /**
     * This method returns the date for the given date time offset expression
     * @param dateFormatter format to which string to be parsed
     * @param offset Offset (now | time)
     * @return Calendar
     */
    private static Calendar getSpecifiedDateTime(SimpleDateFormat dateFormatter, String offset) throws ParseException {

        final String METHOD = "getSpecifiedDateTime()";
        LOGGER.entry(METHOD, offset);

        Calendar calendar = Calendar.getInstance();

        // An offset other than "now" must parse with the target format, otherwise a ParseException
        // is thrown.
        if (!offset.trim().equalsIgnoreCase(NOW)) { //If offset is not now

            calendar.setTime(dateFormatter.parse(offset));
        }

        LOGGER.debugExit(METHOD, calendar);
        return calendar;
    }

    /**
     * This method updates the calendar with the provided date factor to be added
     * @param calendar Calendar to be updated
     * @param factor Factor of the date
     */
    private static void updateDateFactor(Calendar calendar, String factor) {

        final String METHOD = "updateDateFactor()";
        LOGGER.entry(METHOD, calendar, factor);

        // Years are checked first, then months, then days. A factor with no unit letter, such as
        // "+5", is treated as days. An unparseable amount throws NumberFormatException, which
        // parseDate does not catch.
        if (factor.contains(Y) || factor.contains(y)) {

            // A lowercase "m" means months here, not minutes.
            calendar.add(Calendar.YEAR, Integer.parseInt(factor.replaceAll(y, EMPTY_STRING).replaceAll(Y, EMPTY_STRING).trim()));
        }  else if (factor.contains(M) || factor.contains(m)) {

            calendar.add(Calendar.MONTH, Integer.parseInt(factor.replaceAll(m, EMPTY_STRING).replaceAll(M, EMPTY_STRING).trim()));
        }  else {

            calendar.add(Calendar.DATE, Integer.parseInt(factor.replaceAll(d, EMPTY_STRING).replaceAll(D, EMPTY_STRING).trim()));
        }

        LOGGER.debugExit(METHOD, void.class);
    }

    public static String getTimeStampExtension()
    {
        SimpleDateFormat formatter = new SimpleDateFormat(TIMESTAMP_EXTN);
        return formatter.format(Calendar.getInstance().getTime());
    }

    public static String getCurrentFormattedDateTime() {
        return currentDateTimeFormat.format(Calendar.getInstance().getTime());
    }


    public static String parseDate(String strDate, String targetFormat)
    {
        // This check is case-sensitive, while getDateFromDCExpression ignores case for a bare
        // "now".
        boolean isDCExpression = null != strDate && strDate.contains(NOW);
        String parsedDate = null;

        try {
            if (isDCExpression) {
                parsedDate = getDateFromDCExpression(strDate,targetFormat);
            } else if (null != strDate) {
                // Input that is not an expression must be in INDEXER_DATE_FORMAT (yyyy-MM-dd
                // HH:mm). If targetFormat is null, DEFAULT_TIME_FORMAT is used.
                Date date;
                synchronized (FORMATTER) {
                    date = FORMATTER.parse(strDate);
                }
                parsedDate = getFormattedDate(date, targetFormat);
            } else {
                parsedDate = EMPTY_STRING;
            }
        } catch (ParseException pe) {
            LOGGER.warn(pe.getMessage());
            // A null input or a parse failure returns an empty string instead of throwing.
            parsedDate = EMPTY_STRING; //IGNORE
        }

        return parsedDate;
    }

    /**
     * This methods returns time in hours elapsed till now after the given date
     * @param fromDate
     * @return long
     */
    public static long getTimeElapsedInHoursTillNowFromGivenDate(Date fromDate) {

        // The count is in whole hours and truncated. A future date gives a negative value. A null
        // date throws NullPointerException.
        long hours = LocalDateTime.ofInstant(fromDate.toInstant(), ZoneId.systemDefault())
            .until( LocalDateTime.now() , ChronoUnit.HOURS ) ;

        return hours;
    }
}
