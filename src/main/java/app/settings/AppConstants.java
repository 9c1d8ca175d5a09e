/*
 * Holds process-wide settings as public static fields that any code can overwrite. appId starts as
 * "1007", and AppInitializer replaces it with the channel code when one is found.
 */
package app.settings;

public class AppConstants {

    public static String appId = "1007";

    public static String appKey = "";
    public static String appSecret = "";
    public static String defaultUrl = "";

    public static String cacheDir = "/storage/emulated/0/social/caches/";
    public static int versionCode = 0;
    public static boolean enabled = false;
    public static boolean debugMode = false;
    public static String appChannel = "";


    public static String[] tabNames = new String[]{"", "", "", ""};
    public static String[] pageNames = new String[]{"", ""};
    public static String[] itemNames = new String[]{"", "", ""};
}
