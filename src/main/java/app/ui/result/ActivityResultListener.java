/*
 * Callback receiving an activity result's request code, result code and returned Intent.
 */
package app.ui.result;

import android.content.Intent;

public interface ActivityResultListener {
	public void onActivityResult(int requestCode, int resultCode, Intent data);
}
