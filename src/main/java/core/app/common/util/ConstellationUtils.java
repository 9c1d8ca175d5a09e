package core.app.common.util;

/**
 * 星座工具
 */
public class ConstellationUtils {

    // 每月中下一个星座开始的日期（1月20日起为水瓶座……）
    public static final int[] START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    // 每月开始日期之前的星座，下标为月份-1
    public static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * @param month 月份，1-12
     * @param day   日
     * @return 星座名，如 11月1日 -> "天蝎座"
     */
    public static String getConstellation(int month, int day) {
        if (month < 1 || month > 12) {
            return "";
        }
        return day < START_DAYS[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
    }
}
