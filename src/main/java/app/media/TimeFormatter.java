/*
 * Formats a second count as zero-padded minutes and seconds: 125 gives 02:05 or 02'05''. Minutes
 * never wrap into hours, so 6000 gives 100:00.
 */
package app.media;

public class TimeFormatter {
    public static String formatClock(int seconds) {
        int mins = seconds / 60;
        int secs=seconds % 60;
        return ""+(mins/10)+(mins%10)+":"+(secs/10)+(secs%10);
    }

    public static String formatClockLong(long seconds) {
        long mins = seconds / 60;
        long secs=seconds % 60;
        return ""+(mins/10)+(mins%10)+":"+(secs/10)+(secs%10);
    }


    public static String formatArcTime(long seconds) {
        long mins = seconds / 60;
        long secs=seconds % 60;
        return ""+(mins/10)+(mins%10)+"'"+(secs/10)+(secs%10)+"''";
    }
}
