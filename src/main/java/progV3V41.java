/*
 * Starts the program by reading the current UTC date and time, taking eight place settings from
 * the command line or built-in defaults, and passing all thirteen strings to a v3v41 panel. The
 * panel is shown in a window of fixed size that cannot be resized, and its init runs after pack
 * and before the window is sized and shown.
 */
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.JFrame;

class progV3V41
{
        public static void main(String args[])
        {
            JFrame CalframeV3V41 = new JFrame("Voyager 3 Version4.12");
            CalframeV3V41.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // UTC is used so the date and time fields don't depend on the machine's zone.
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            String year = String.valueOf(cal.get(Calendar.YEAR));
            // Calendar months start at 0, so March reads as 2 and becomes "3".
            String month = String.valueOf(cal.get(Calendar.MONTH)+1);
            String date = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
            String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
            String min = String.valueOf(cal.get(Calendar.MINUTE));
            String placeStr;
            String latitudeDegStr;
            String latitudeMinStr;
            String longitudeDegStr;
            String longitudeMinStr;
            String DSTStr;
            String ASLStr;
            String TRIStr;

            // Exactly eight arguments are needed; any other count, even nine, ignores them all and
            // uses the defaults.
            if (args.length != 8) {
                placeStr = "S\u00e9v\u00e9rac";
                latitudeDegStr = "47";
                latitudeMinStr = "34";
                longitudeDegStr = "0";
                longitudeMinStr = "-2";
                DSTStr = "4";
                ASLStr = "0";
                TRIStr = "40";
            } else {
                // Arguments map in order to place, latitude degrees and minutes, longitude degrees
                // and minutes, then DST, ASL and TRI, all passed as unparsed strings.
                placeStr = args[0];
                latitudeDegStr = args[1];
                latitudeMinStr = args[2];
                longitudeDegStr = args[3];
                longitudeMinStr = args[4];
                DSTStr = args[5];
                ASLStr = args[6];
                TRIStr = args[7];
            }

            v3v41 content = new v3v41(year, month, date, hour, min, placeStr, latitudeDegStr, latitudeMinStr,
                                    longitudeDegStr, longitudeMinStr, DSTStr, ASLStr, TRIStr);

            CalframeV3V41.add(content);

            //Display the window.
            CalframeV3V41.pack();
            content.init();
            // This fixed size replaces the one pack computed.
            CalframeV3V41.setSize(600,377);  // 1st value : Width, 2nd : Height
            CalframeV3V41.setResizable(false);
            CalframeV3V41.setVisible(true);
        } // main
}
