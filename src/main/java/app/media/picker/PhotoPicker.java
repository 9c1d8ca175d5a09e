/*
 * Gets a local file path for an image or video from the camera, the gallery or a compress-and-crop
 * step, and reports it through ResultCallback. launch stores the crop flag, mode and callback,
 * then either shows a two-item choice dialog or goes straight to a permission request. A granted
 * permission leads to an intent, started through launcher, else fragment, else activity. The host
 * must forward its activity results to onActivityResult, which dispatches on request code,
 * resolves the returned uri with getPathFromUri and calls the callback. outputUri is shared state:
 * it is written before a camera or crop intent starts and read when its result arrives, so a
 * second request started before the first returns overwrites it.
 */
package app.media.picker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zenterix.app.kits.R;
import com.zenterix.app.kits.core.modules.TransferOriActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.DeviceUtils;
import app.util.log.LogUtils;
import com.kits.base.lib.result.ActivityResultHandler;
import app.media.common.ChoiceDialog;
import app.media.common.ImageCompressor;
import com.gyf.immersionbar.ToastMaker;
import app.media.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * This helper class wraps the code for selecting images
 * <p/>
 * <br> usage: create instance, call {@link #launch(boolean, PickMode, ResultCallback)},
 * on activityResult call {@link #onActivityResult(int, int, Intent)}
 * <p/>
 */
public class PhotoPicker implements ActivityResultHandler {

	/**
	 * Request codes that onActivityResult switches on. Video picks reuse PICK_PHOTO and video
	 * recording reuses TAKE_PHOTO, so those results go through the photo branches.
	 */
	private static final int PICK_PHOTO = 10002;
	private static final int TAKE_PHOTO = 10001;
	private static final int CROP_PHOTO = 10003;
	public Activity      activity;
	/**
	 * When true, a camera or gallery result goes to cropImage instead of being reported directly.
	 * launch sets it.
	 */
	public boolean       cropEnabled = false;
	/**
	 * Target uri handed to the camera or crop app. capturePhoto, recordVideo and cropImage write
	 * it, and onActivityResult reads it back. It stays null until one of them runs.
	 */
	public Uri           outputUri;
	/**
	 * Input uri of the latest cropImage call. A cancelled crop compares it with outputUri to tell
	 * a compressed copy, which may be deleted, from the picked original.
	 */
	private Uri          cropSourceUri;
	public ResultCallback callback;
	/**
	 * Used to start intents only when launcher is null. When both are null, the activity starts
	 * them.
	 */
	public Fragment      fragment;
	public PickMode      pickMode    = PickMode.CHOICE_MENU;
	public ActivityLauncher launcher;

	public enum PickMode {
		PICK_VIDEO, PICK_PHOTO, TAKE_PHOTO, CHOICE_MENU;

		/**
		 * Returns null instead of throwing for a name that matches no constant, for example
		 * "PHOTO". A null argument makes valueOf throw NullPointerException, which this catch does
		 * not handle.
		 */
		public static PickMode parse(String value) {
			try {
				return PickMode.valueOf(value);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return null;
			}
		}
	}


	public PhotoPicker(Activity activity, ActivityLauncher launcher) {
		this.launcher = launcher;
		this.activity = activity;
	}

	/**
	 * <br> call it in onActivityResult in Activity
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case TAKE_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				// With no outputUri there is no file to resolve, so the failure is shown as a
				// toast only and the callback is not called.
				if (outputUri == null) {
					ToastMaker.show(activity, activity.getString(R.string.kits_take_photo_fail));
					return;
				}
				if (cropEnabled) {
					cropImage(outputUri);
				} else {
					String path = null;
					try {
						// The camera wrote to outputUri. getPathFromUri turns it into a file path,
						// or null when nothing resolves or the path lies inside the app's data
						// directory.
						path = getPathFromUri(outputUri);
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (!TextUtils.isEmpty(path)) {
						if (callback != null) {
							callback.onSuccess(path);
						}
					} else {
						ToastMaker.show(activity, activity.getString(R.string.kits_take_photo_fail));
						if (callback != null) {
							callback.onCancel();
						}
					}
				}
			} else {
				// The target file set up for the capture is removed: a file uri by deleting the
				// file, a content uri through the content resolver.
				if (outputUri != null) {
					if (TextUtils.equals(outputUri.getScheme(), "file")) {
						FileUtils.deleteFile(outputUri.getPath());
					} else if (TextUtils.equals(outputUri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
						activity.getContentResolver().delete(outputUri, null, null);
					}
				}
				if (callback != null) {
					callback.onCancel();
				}
			}
			break;
		case PICK_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				if (cropEnabled) {
					// The picked item's uri comes back as the intent's data.
					cropImage(data.getData());
				} else {
					String path = null;
					try {
						path = getPathFromUri(data.getData());
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (!TextUtils.isEmpty(path)) {
						if (callback != null) {
							callback.onSuccess(path);
						}
					} else {
						ToastMaker.show(activity, activity.getString(R.string.kits_get_picture_failure));
						if (callback != null) {
							// An unresolved gallery pick reports onFaild, while an unresolved
							// capture above reports onCancel.
							callback.onFaild();
						}
					}
				}

			} else {
				LogUtils.debug("user canceled");
				if (callback != null) {
					callback.onCancel();
				}
			}
			break;
		case CROP_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				// cropImage points outputUri at the compressed copy and passes it as EXTRA_OUTPUT,
				// so the crop app writes there. The intent's own uri is read only when outputUri
				// is null.
				Uri      uri  = outputUri != null ? outputUri : data.getData();
				String path = null;
				try {
					path = getPathFromUri(uri);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Fall back to the uri's own path
				if (TextUtils.isEmpty(path) && uri != null) {
					// The raw uri path is still passed through checkedPath, so this fallback
					// cannot return a path inside the app's data directory.
					File file = new File(uri.getPath());
					if (file.exists() && file.isFile()) {
						try {
							path = checkedPath(file.getPath());
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				if (!TextUtils.isEmpty(path)) {
					if (callback != null) {
						callback.onSuccess(path);
					}
				} else {
					ToastMaker.show(activity, activity.getString(R.string.kits_cut_failure));
					if (callback != null) {
						callback.onFaild();
					}
				}
			} else {
				// The compressed copy that outputUri points to is deleted. When compression threw,
				// outputUri is still the input uri and is kept.
				if (outputUri != null && !outputUri.equals(cropSourceUri)) {
					if (TextUtils.equals(outputUri.getScheme(), "file")) {
						FileUtils.deleteFile(outputUri.getPath());
					} else if (TextUtils.equals(outputUri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
						activity.getContentResolver().delete(outputUri, null, null);
					}
					LogUtils.info(outputUri.getScheme());
				}
				if (callback != null) {
					callback.onCancel();
				}
			}
			break;
		}
	}

	/**
	 * A public method for directly get your picture from gallery or camera.
	 * This method will check sdcard if try to save your photo and show a modal
	 * dialog for user to pick his camera or gallery
	 */
	public void launch(boolean cropEnabled, PickMode pickMode, ResultCallback callback) {
		// Stored before anything else, so the result handler and every permission callback read
		// this request's settings.
		this.cropEnabled = cropEnabled;
		this.pickMode = pickMode;
		this.callback = callback;
		// Without a mounted SD card the request ends with a toast, and no callback method is
		// called.
		if (!DeviceUtils.isSdcardMounted()) {
			ToastMaker.show(activity, activity.getString(R.string.kits_request_photo_no_sdcard));
			return;
		}
		if (pickMode == PickMode.CHOICE_MENU) {
			// Set choice menu
			final ChoiceDialog dialog = new ChoiceDialog(activity);
			dialog.addItem(activity.getString(R.string.kits_take_photo), ChoiceDialog.DialogColor.BLACK, new ChoiceDialog.ItemClickListener() {
				@Override
				public void onItemClick(int which) {
					dialog.dismiss();
					requestPhotoPermission();
				}
			});

			dialog.addItem(activity.getString(R.string.kits_pictrue_choose), ChoiceDialog.DialogColor.BLACK, new ChoiceDialog.ItemClickListener() {
				@Override
				public void onItemClick(int which) {
					dialog.dismiss();
					requestStoragePermission(false);
				}
			});
			dialog.setCancelListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					if (PhotoPicker.this.callback != null) {
						PhotoPicker.this.callback.onCancel();
					}
					// Analytics click tracking; it does not affect the picker's flow.
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			dialog.show();
			Log.e("====", "===================utils dialog===");
		} else if (pickMode == PickMode.PICK_VIDEO) {
			// A video pick needs only read-storage permission, the same as a photo pick.
			requestStoragePermission(true);
		} else if (pickMode == PickMode.PICK_PHOTO) {
			requestStoragePermission(false);
		} else if (pickMode == PickMode.TAKE_PHOTO) {
			requestPhotoPermission();
		}

	}

	/**
	 *  request storage permission
	 */
	public final void requestStoragePermission(final boolean forVideo) {
		// Request code 103 is checked again in onPermissionGranted, so only this request's grant
		// opens a picker.
		TransferOriActivity.requestPermission(activity, "该功能需要打开存储权限", 103,
				new ActivityResultHandler.PermissionCallback() {

					@Override
					public String[] initPermissions() {
						return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
					}

					@Override
					public void onPermissionGranted(int requestCode) {
						if (requestCode == 103) {
							if (forVideo) {
								pickVideo();
							} else {
								pickPhoto();
							}
						}
					}

					@Override
					public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
						// When the helper returns false, failure is reported at once. Otherwise it
						// is reported from the click listener handed to the helper.
						if (!TransferOriActivity.checkDeniedPermissionsNeverAskAgain(activity, activity.getString(R.string.kits_storage_ask_again),
								R.string.kits_setting, R.string.kits_cancel, new DialogInterface.OnClickListener() {
									@Override
									@SensorsDataInstrumented
									public void onClick(DialogInterface dialog, int which) {
										callback.onFaild();
										SensorsDataAutoTrackHelper.trackDialog(dialog, which);
									}
								}, deniedPermissions)) {
							callback.onFaild();
						}
					}
				});

	}

	/**
	 *  request photo permission
	 */
	public final void requestPhotoPermission() {
		// Capture needs both camera and write-storage permission. It uses request code 102, which
		// requestVideoPermission also uses.
		TransferOriActivity.requestPermission(activity, "拍照需要开打相机权限和存储权限", 102,
				new ActivityResultHandler.PermissionCallback() {

					@Override
					public String[] initPermissions() {
						return new String[]{Manifest.permission.CAMERA,
								Manifest.permission.WRITE_EXTERNAL_STORAGE
						};
					}

					@Override
					public void onPermissionGranted(int requestCode) {
						if (requestCode == 102) {
							capturePhoto();
						}
					}

					@Override
					public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
						if (!TransferOriActivity.checkDeniedPermissionsNeverAskAgain(activity, activity.getString(R.string.kits_camera_and_storage_ask_again),
								R.string.kits_setting, R.string.kits_cancel, new DialogInterface.OnClickListener() {
									@Override
									@SensorsDataInstrumented
									public void onClick(DialogInterface dialog, int which) {
										callback.onFaild();
										SensorsDataAutoTrackHelper.trackDialog(dialog, which);
									}
								}, deniedPermissions)) {
							callback.onFaild();
						}
					}

				});
	}

	/**
	 * Get file path using intent uri
	 *
	 * @throws Exception
	 */
	public final String getPathFromUri(Uri fileUri) throws Exception {
		// Resolution order: the uri path under the external storage root, then the MediaStore DATA
		// column, then the uri path as a plain file, then the last path segment inside the
		// external cache dir. For example, a provider uri from capturePhoto ending in
		// "<millis>.jpg" fails the first three steps and is found as
		// externalCacheDir/<millis>.jpg.
		if (fileUri == null)
			return null;
		String file_path = null;
		// With root "/storage/emulated/0" and uri path "/DCIM/a.jpg", this checks
		// "/storage/emulated/0/DCIM/a.jpg".
		final File tmpFile = new File(Environment.getExternalStorageDirectory() + fileUri.getPath());
		if (tmpFile.exists()) {
			file_path = tmpFile.getPath();
		} else {
			// MediaStore (and general)
			String[] projection = {MediaStore.Images.Media.DATA};
			Cursor cursor = activity.managedQuery(fileUri, projection, null, null, null);
			// getColumnIndex returns -1 when the provider has no DATA column, which sends control
			// on to the file-path fallbacks.
			if (cursor != null && cursor.getColumnIndex(projection[0]) >= 0) {
				int column_index = cursor.getColumnIndexOrThrow(projection[0]);
				cursor.moveToFirst();
				file_path = cursor.getString(column_index);

				// The cursor is closed here only below API 14. From API 14 on, it is left to the
				// activity that manages the query.
				if (Build.VERSION.SDK_INT < 14) {
					cursor.close();
				}
			} else if ((new File(fileUri.getPath())).exists()) {
				file_path = fileUri.getPath();
			} else if (fileUri.getLastPathSegment() != null
					&& new File(activity.getExternalCacheDir(), fileUri.getLastPathSegment()).exists()) {
				// Provider uris of the camera output have no data column; the file is in the external cache dir
				file_path = new File(activity.getExternalCacheDir(), fileUri.getLastPathSegment()).getPath();
			}
		}
		// Every resolved path passes through checkedPath before it is returned.
		return checkedPath(file_path);
	}

	/**
	 * Returns the given path, or null if it resolves into the app's private data directory
	 */
	private String checkedPath(String path) throws IOException {
		if (path == null)
			return null;
		// Both sides are made canonical, so ".." segments and symlinks are compared by their real
		// location. With dataDir "/data/user/0/pkg", "/data/user/0/pkg/files/x" is rejected.
		// "/data/user/0/pkg2/x" is kept because the prefix check adds the separator. The original
		// path, not the canonical one, is returned.
		String canonical = new File(path).getCanonicalPath();
		String dataDir = new File(activity.getApplicationInfo().dataDir).getCanonicalPath();
		if (canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator)) {
			return null;
		}
		return path;
	}

	/**
	 * Crop image from uri
	 */
	public final void cropImage(Uri uri) {
		// Both start as the input uri. If compression throws, outputUri still equals
		// cropSourceUri, and a cancelled crop leaves the original untouched.
		outputUri = uri;
		cropSourceUri = uri;
		String path = null;
		try {
			// If the path cannot be resolved, the method reports onFaild and returns without
			// starting a crop.
			path = getPathFromUri(uri);
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onFaild();
			}
			return;
		}
        try {
            LogUtils.info("original uri;" + path);
            final File src = new File(path);
            // The copy sits beside the source with a "crop" prefix, for example /x/DCIM/a.jpg
            // becomes /x/DCIM/cropa.jpg. It is written by ImageCompressor with the 480 and 640
            // arguments.
            final File dest = new File(src.getParentFile(), "crop" + src.getName());
            final File result = ImageCompressor.compress(src.getPath(),
                    dest.getPath(), 480, 640);
            LogUtils.info("new  uri:" + result.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outputUri = FileProvider.getUriForFile(activity,
                        activity.getApplicationContext().getPackageName() + ".provider", result);
            } else {
                outputUri = Uri.fromFile(result);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


		// The grant flags let the crop app read and overwrite outputUri. The crop is square (1:1),
		// scaled to 100x100, and written to outputUri instead of being returned as data.
		Intent       intent = new Intent("com.android.camera.action.CROP");
		// indiscriminate for all images
		intent.setDataAndType(outputUri, "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);

		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

		// The same launcher, then fragment, then activity order is used for every intent, so
		// results arrive wherever the host forwards them.
		if (launcher != null) {
			launcher.startActivityForResult(intent, CROP_PHOTO);
		} else if (fragment != null) {
			fragment.startActivityForResult(intent, CROP_PHOTO);
		} else {
			activity.startActivityForResult(intent, CROP_PHOTO);
		}

	}

	/**
	 * Pick video from local
	 */
	public final void pickVideo() {
		// Its result takes the PICK_PHOTO branch, including the crop step when cropEnabled is set.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
		if (launcher != null) {
			launcher.startActivityForResult(intent, PICK_PHOTO);
		} else if (fragment != null) {
			fragment.startActivityForResult(intent, PICK_PHOTO);
		} else {
			activity.startActivityForResult(intent, PICK_PHOTO);
		}
	}

	/**
	 * Get image from camera
	 */
	@SuppressLint("InlinedApi")
	public final void capturePhoto() {
		// Check for SD card
		if (DeviceUtils.isSdcardMounted()) {
			// open default camera app

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// The target file is named after the current time in milliseconds inside the
				// external cache dir. getPathFromUri later finds it there by its last path
				// segment.
				outputUri = FileProvider.getUriForFile(activity,
						activity.getApplicationContext().getPackageName() + ".provider",
						new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg"));
			} else {
				outputUri = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg"));
			}

			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes the full image to outputUri, so the TAKE_PHOTO branch never reads
			// the returned intent.
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

			if (launcher != null) {
				launcher.startActivityForResult(cameraIntent, TAKE_PHOTO);
			} else if (fragment != null) {
				fragment.startActivityForResult(cameraIntent, TAKE_PHOTO);
			} else {
				activity.startActivityForResult(cameraIntent, TAKE_PHOTO);
			}
		} else {
			// Show error info
			ToastMaker.show(activity, activity.getString(R.string.kits_no_default_camera));
		}
	}

	/**
	 * Record Video from camera
	 */
	@SuppressLint("InlinedApi")
	public final void recordVideo() {
		if (DeviceUtils.isSdcardMounted()) {
			// open default video record app
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// This is the same target scheme as capturePhoto, with an .mp4 file. The result
				// arrives under TAKE_PHOTO and is handled by that branch.
				outputUri = FileProvider.getUriForFile(activity,
						activity.getApplicationContext().getPackageName() + ".provider",
						new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".mp4"));
			} else {
				outputUri = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".mp4"));
			}

			Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
			cameraIntent.putExtra("camerasensortype", 2);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
			// EXTRA_DURATION_LIMIT is in seconds, so recording is capped at 15 seconds.
			cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);

			if (launcher != null) {
				launcher.startActivityForResult(cameraIntent, TAKE_PHOTO);
			} else if (fragment != null) {
				fragment.startActivityForResult(cameraIntent, TAKE_PHOTO);
			} else {
				activity.startActivityForResult(cameraIntent, TAKE_PHOTO);
			}
		} else {
			// Show error info
			ToastMaker.show(activity, activity.getString(R.string.kits_no_default_camera));
		}
	}

	/**
	 * request video permission
	 */
	public final void requestVideoPermission() {
		// Request code 102 is shared with photo capture. A grant here leads to recordVideo.
		TransferOriActivity.requestPermission(activity, "录像需要开打相机权限和存储权限", 102,
				new ActivityResultHandler.PermissionCallback() {

					@Override
					public String[] initPermissions() {
						return new String[]{Manifest.permission.CAMERA,
								Manifest.permission.WRITE_EXTERNAL_STORAGE
						};
					}

					@Override
					public void onPermissionGranted(int requestCode) {
						if (requestCode == 102) {
							recordVideo();
						}
					}

					@Override
					public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
						if (!TransferOriActivity.checkDeniedPermissionsNeverAskAgain(activity, activity.getString(R.string.kits_camera_and_storage_ask_again),
								R.string.kits_setting, R.string.kits_cancel, new DialogInterface.OnClickListener() {
									@Override
									@SensorsDataInstrumented
									public void onClick(DialogInterface dialog, int which) {
										callback.onFaild();
										SensorsDataAutoTrackHelper.trackDialog(dialog, which);
									}
								}, deniedPermissions)) {
							callback.onFaild();
						}
					}

				});
	}

	/**
	 * Pick image from local
	 */
	public final void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		if (launcher != null) {
			launcher.startActivityForResult(intent, PICK_PHOTO);
		} else if (fragment != null) {
			fragment.startActivityForResult(intent, PICK_PHOTO);
		} else {
			activity.startActivityForResult(intent, PICK_PHOTO);
		}
	}

	/**
	 * Lets the host start intents through its own mechanism. The host must still deliver the
	 * results, with the same request codes, to onActivityResult.
	 */
	public interface ActivityLauncher {
		void startActivityForResult(Intent intent, int requestCode);
	}

	/**
	 * Photo Picker Callback
	 */
	public interface ResultCallback {
		void onSuccess(String file_path);

		void onFaild();

		void onCancel();
	}
}
