/*
 * Callback receiving a location's longitude, latitude and address parts.
 */
package app.ui.text;

public interface ResultCallback {
    void onResult(double longitude, double latitude, String province, String city, String district, String address);
}
