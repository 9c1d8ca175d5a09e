/*
 * Process-wide debug switch, false by default; any code may set it.
 */
package app.util;

public class DebugFlags {
    public static boolean debug = false;
}
