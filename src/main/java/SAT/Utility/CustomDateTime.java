package SAT.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** Converts the yyyyMMddHHmmss time stamps of the event logs.
  */
public class CustomDateTime {
    
    /** Returns a readable date and time, or the time stamp itself when
      * it can't be read.
      */
    public static String convertToDisplay(String timestamp) {
        try {
            // New formats are made on each call, so callers share no formatter state. Parsing is
            // lenient: out-of-range fields roll over instead of failing.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                    new SimpleDateFormat("yyyyMMddHHmmss").parse(timestamp));
        } catch (ParseException e) {
            return timestamp;
        }
    }
    
}
