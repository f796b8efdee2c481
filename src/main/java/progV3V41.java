import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.JFrame;

class progV3V41
{
        public static void main(String args[])
        {
            JFrame CalframeV3V41 = new JFrame("Voyager 3 Version4.12");
            CalframeV3V41.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            String year = String.valueOf(cal.get(Calendar.YEAR));
            String month = String.valueOf(cal.get(Calendar.MONTH)+1);
            String date = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
            String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
            String min = String.valueOf(cal.get(Calendar.MINUTE));
            String destinationStr;
            String latitudeStr1;
            String latitudeStr2;
            String longitudeStr1;
            String longitudeStr2;
            String DSTStr;
            String ASLStr;
            String TRIStr;

            if (args.length != 8) {
                destinationStr = "S\u00e9v\u00e9rac";
                latitudeStr1 = "47";
                latitudeStr2 = "34";
                longitudeStr1 = "0";
                longitudeStr2 = "-2";
                DSTStr = "4";
                ASLStr = "0";
                TRIStr = "40";
            } else {
                destinationStr = args[0];
                latitudeStr1 = args[1];
                latitudeStr2 = args[2];
                longitudeStr1 = args[3];
                longitudeStr2 = args[4];
                DSTStr = args[5];
                ASLStr = args[6];
                TRIStr = args[7];
            }

            v3v41 content = new v3v41(year, month, date, hour, min, destinationStr, latitudeStr1, latitudeStr2,
                                    longitudeStr1, longitudeStr2, DSTStr, ASLStr, TRIStr);

            CalframeV3V41.add(content);

            //Display the window.
            CalframeV3V41.pack();
            content.init();
            CalframeV3V41.setSize(600,377);  // 1st value : Width, 2nd : Height
            CalframeV3V41.setResizable(false);
            CalframeV3V41.setVisible(true);
        } // main
}
