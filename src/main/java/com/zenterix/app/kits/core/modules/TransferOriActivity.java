/*
 * Runs activity launches and runtime permission requests through a transparent intermediate
 * activity, so that results come back to a handler object rather than to the calling activity. The
 * static entry points store a pending launch proxy or permission callback in static fields and
 * then start this activity. Its onCreate runs the stored launch or the permission request. The
 * outcome arrives in onActivityResult or onRequestPermissionsResult, which hands it to the stored
 * handler, clears the static and finishes. Because the statics hold one pending request each, a
 * second call made before the first completes replaces the first handler.
 */
package com.zenterix.app.kits.core.modules;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.kits.base.lib.result.ActivityResultHandler;

import com.zenterix.app.kits.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class TransferOriActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Handler for the pending activity result; every path that delivers a result copies it out and
     * sets it to null before calling it, so a later delivery finds nothing to call.
     */
    public static ActivityResultHandler sResult;
    /**
     * Pending launch action; onCreate runs it against the new instance and then sets it to null.
     */
    public static ActivityResultHandler.StartForResultProxy sStartForResultProxy;

    /**
     * Pending permission callback; onCreate reads the permission list from it, and whichever of
     * granted, denied or onRequestPermissionsResult reports first clears it.
     */
    public static ActivityResultHandler.PermissionCallback sPermissionProxy;

    /**
     * Intent extra keys that carry the request code and rationale text from requestPermission into
     * onCreate.
     */
    public static String KEY_REQ="request_code_key";
    public static String KEY_RATIONALE="message_rationale_key";

    /**
     * Filled from the intent in onCreate; it is -199 when the extra is absent, as on the
     * startActivityForResult path.
     */
    public int permissioncode;
    public String messageOfRationale;

    /**
     * Request code passed when the never-ask-again dialog opens the app's system settings page.
     */
    public static final int SETTINGS_REQ_CODE=16061;

    /**
     * Permissions found not granted when the request began; onRequestPermissionsResult checks
     * these again to choose between the granted and denied callbacks.
     */
    public String[] mPerms;


    /**
     * Wraps the intent in a proxy that runs later from this activity's onCreate. Exceptions from
     * the launch are printed and reported to the caller as a cancelled result.
     */
    public static void startActivityForResult(Activity self, Intent intent, int requestCode, ActivityResultHandler result) {

        // The proxy keeps the intent and request code until onCreate calls it; if the launch
        // throws, the handler still gets one callback with RESULT_CANCELED and null data, and this
        // activity finishes.
        ActivityResultHandler.StartForResultProxy proxy = new ActivityResultHandler.StartForResultProxy() {
			
			@Override
			public void startActivityForResult(Activity self) {
                try {
                    self.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Cleared before the call, so a later onActivityResult cannot deliver a second
                    // result to the same handler.
                    ActivityResultHandler pending = sResult;
                    sResult = null;
                    if (pending != null) {
                        pending.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
                    }
                    self.finish();
                }
            }
        };

        try {
            startActivityForResult(self, proxy, result);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Starts the class with only the given extras. Request code is always 0.
     */
    public static void startActivityForResult(Activity self, Class<?> activity, ActivityResultHandler result, Bundle extras){
        Intent parent=new Intent();
        parent.setClass(self,activity);
        if (extras != null) {
            parent.putExtras(extras);
        }
        // The handler therefore always sees request code 0 from this overload.
        startActivityForResult(self,parent,0,result);
    }

    /**
     * The handler and proxy must be stored before startActivity, because the new instance reads
     * them in onCreate. No extras are added, so permissioncode falls back to -199 on this path.
     */
    public static void startActivityForResult(Activity self, ActivityResultHandler.StartForResultProxy proxy, ActivityResultHandler result) {
        sResult = result;
        sStartForResultProxy = proxy;
        Intent intent = new Intent(self, TransferOriActivity.class);
        // A plain startActivity is enough: the real result is returned to this intermediate
        // activity, not to self.
        self.startActivity(intent);
        Log.d("TransferActivity", "startActivityForResult:  1");
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        Log.d("TransferActivity", "startActivityForResult:  5");
        if (sResult!=null){
            Log.d("TransferActivity", "startActivityForResult:  6");
            ActivityResultHandler result=sResult;
            sResult=null;
            result.onActivityResult(i, i1, intent);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissioncode=getIntent().getIntExtra(KEY_REQ,-199);
        messageOfRationale=getIntent().getStringExtra(KEY_RATIONALE);
        Log.d("TransferActivity", "startActivityForResult:  2");
        // The proxy runs before it is cleared; when its launch throws, the activity has already
        // been finished inside it.
        if (sStartForResultProxy!=null){
            sStartForResultProxy.startActivityForResult(this);
            sStartForResultProxy=null;
            Log.d("TransferActivity", "startActivityForResult:  4");
        }
        // This check is separate from the one above, so both run if both statics are set.
        if(sPermissionProxy!=null){
            String[] permissions=sPermissionProxy.initPermissions();
            requestPermissions(messageOfRationale,R.string.kits_confirm,R.string.kits_refuse, permissioncode,permissions);
        }
        Log.d("TransferActivity", "startActivityForResult:  3");
    }

    /**
     * Only the callback is stored statically; the request code and rationale travel as intent
     * extras, and the permission list is fetched from the callback in onCreate.
     */
    public static synchronized void requestPermission(final Activity object, String rationale, int requestCode, ActivityResultHandler.PermissionCallback permissionCallback){
        sPermissionProxy=permissionCallback;
        Intent intent=new Intent(object,TransferOriActivity.class);
        intent.putExtra(KEY_REQ,requestCode);
        intent.putExtra(KEY_RATIONALE, rationale);
        object.startActivity(intent);

    }


    /**
     * Returns false when the list is empty or when the first permission still warrants a
     * rationale. Otherwise it shows a dialog and returns true: the positive button opens this
     * app's details settings page with SETTINGS_REQ_CODE, and the negative button runs okListener.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Activity object, String rationale, int yesIDes, int noIDes, DialogInterface.OnClickListener okListener, List<String> deniedPerms) {
        // Only the first denied permission decides whether the settings dialog is shown
        Iterator<String> iterator = deniedPerms.iterator();
        if (!iterator.hasNext() || ActivityCompat.shouldShowRequestPermissionRationale(object, iterator.next())) {
            return false;
        }
        if (object == null) {
            return true;
        }
        AlertDialog dialog=new AlertDialog.Builder(object).setMessage(rationale)
                .setPositiveButton(yesIDes, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {

                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                        intent.setData(Uri.fromParts("package", object.getPackageName(), null));
                        object.startActivityForResult(intent, SETTINGS_REQ_CODE);
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                })
                .setNegativeButton(noIDes, okListener)
                .create();

        // Not cancelable, so the user has to choose one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#2D8FFF"));
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#2D8FFF"));
        return true;

    }


    /**
     * Keeps the permissions that are not currently granted, in input order. For example, {CAMERA,
     * LOCATION} with only CAMERA granted gives {LOCATION}, and empty input gives an empty array.
     */
    public static String[] getDeniedPermission(Activity activity, String[] perms) {

        List<String> deniedPerms=new ArrayList<>();
        for (String perm : perms) {
            final boolean granted=ContextCompat.checkSelfPermission(activity, perm)==PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                deniedPerms.add(perm);
            }
        }

        String[] mPerms=new String[deniedPerms.size()];
        deniedPerms.toArray(mPerms);
        return mPerms;
    }


    /**
     * If nothing is denied, the request reports success right away. If any denied permission
     * warrants a rationale, the rationale dialog comes before the system prompt; otherwise the
     * system prompt is shown directly.
     */
    private void requestPermissions(String rationale, int yesBtnIDes, int noBtnIDes, final int requestCode, String... perms) {
        mPerms = getDeniedPermission(this, perms);
        if (mPerms.length == 0) {
            granted(requestCode);
        } else {
            boolean displayRationale=false;
            for (String perm : mPerms) {

                // Combined with OR, so one permission that warrants a rationale is enough to show
                // the dialog.
                displayRationale=displayRationale||ActivityCompat.shouldShowRequestPermissionRationale(this,perm);
            }
            if (displayRationale){
                AlertDialog dialog=new AlertDialog.Builder(this).setMessage(rationale)
                        .setPositiveButton(yesBtnIDes, new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Reads the field rather than a local variable, since the listener
                                // runs after requestPermissions has returned.
                                ActivityCompat.requestPermissions(TransferOriActivity.this, TransferOriActivity.this.mPerms, requestCode);
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                            }
                        })
                        .setNegativeButton(noBtnIDes, new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Refusing reports every still-denied permission without ever
                                // showing the system prompt.
                                denied(requestCode, TransferOriActivity.this.mPerms);
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                            }
                        })
                        .create();

                dialog.setCancelable(false);
                dialog.show();
                dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#2D8FFF"));
                dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#2D8FFF"));

            }else {
                ActivityCompat.requestPermissions(this,mPerms,requestCode);
            }
        }
    }

    @Override
    public synchronized void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // When the callback was already used, nothing is reported and the activity is not finished
        // here.
        if (sPermissionProxy!=null){
            ActivityResultHandler.PermissionCallback permissionCallback=sPermissionProxy;
            sPermissionProxy=null;
            // Checks the actual grant state again instead of reading grantResults. For example, if
            // two permissions were requested and one was granted, the denied list holds one entry.
            String[] deniedPermission=getDeniedPermission(this,mPerms);
            if (deniedPermission.length==0){
                permissionCallback.onPermissionGranted(requestCode);
            }else {
                permissionCallback.onPermissionDenied(requestCode,Arrays.asList(deniedPermission));
            }
            finish();
        }
    }

    /**
     * Finishes even when no callback is pending; denied below does the same.
     */
    private synchronized void granted(int requestCode) {
        if (sPermissionProxy!=null){
            ActivityResultHandler.PermissionCallback permissionCallback=sPermissionProxy;
            sPermissionProxy=null;
            permissionCallback.onPermissionGranted(requestCode);
        }
        finish();
    }

    private synchronized void denied(int requestCode, String... perms) {
        if (sPermissionProxy!=null){
            ActivityResultHandler.PermissionCallback permissionCallback=sPermissionProxy;
            sPermissionProxy=null;
            permissionCallback.onPermissionDenied(requestCode, Arrays.asList(perms));
        }
        finish();
    }

    /**
     * True when nothing is denied, so an empty perms array also gives true.
     */
    public static boolean isGrantedAllPermission(Activity activity, String... perms) {
        return getDeniedPermission(activity,perms).length==0;
    }
}
