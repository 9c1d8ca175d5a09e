/*
 * Shows the result of a liveness check passed in through the launching intent's extras, plays a
 * success or failure sound, and lets the user either hand the verification data back to the caller
 * or run the check again. onCreate calls initViews once, which copies the extras into the static
 * resultExtras that onClick reads later. playRawResource creates one MediaPlayer and reuses it,
 * and onDestroy releases it.
 */
package com.zenterix.sdk.megvii;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util3.PreferenceStore;

import com.zenterix.sdk.R;
import com.zenterix.sdk.view.ui.widget.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class LivenessResultActivity extends Activity implements View.OnClickListener {
	public TitleBar titleBar;
	public Button redoButton;
	public Button nextButton;
	/**
	 * Static, so it holds the extras of the most recently created result screen in the process;
	 * onClick reads from it, not from getIntent().
	 */
	public static Bundle resultExtras;
	public TextView resultText;
	public ImageView resultStatus;
	public TextView successContent;
	public RelativeLayout failedContent;
	/**
	 * 后退点击
	 */
	public View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		@SensorsDataInstrumented
		public void onClick(View v) {
			// Returns result code 1 (Activity.RESULT_FIRST_USER) with the extra resultcode 0,
			// while the next button returns RESULT_OK (-1) with resultcode 1, so the two exits
			// differ in both values.
			Intent data = new Intent();
			data.putExtra("resultcode", 0);
			setResult(1, data);
			finish();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		}
	};
	/**
	 * Stays null until the first playRawResource call, which is why onDestroy checks it before
	 * releasing.
	 */
	public MediaPlayer mediaPlayer = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wimift_activity_liveness_result);
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public final void initViews() {
		titleBar = (TitleBar) findViewById(R.id.liveness_result_title_bar);
		titleBar.setTitle("活体识别");
		titleBar.setBackBtnClickListener(backClickListener);
		resultStatus = (ImageView) findViewById(R.id.result_status);
		resultText = (TextView) findViewById(R.id.result_text_result);
		failedContent = (RelativeLayout) findViewById(R.id.rl_content_failed);
		successContent = (TextView) findViewById(R.id.tv_success_content);
		redoButton = (Button) findViewById(R.id.result_redolivenessdetection);
		redoButton.setOnClickListener(this);
		nextButton = (Button) findViewById(R.id.result_next);
		nextButton.setOnClickListener(this);
		// Expects the extras to carry a "result" text and a "resultcode" int; callers pass a
		// string resource id as that int.
		resultExtras = getIntent().getExtras();
		resultText.setText(resultExtras.getString("result"));
		int resultCode = resultExtras.getInt("resultcode");
		// Only the exact verify_success id shows the next button. The three named failure ids and
		// any other value take the same failure path, including 0 when the key is absent, since
		// getInt defaults to 0.
		if (resultCode == R.string.verify_success) {
			playRawResource(R.raw.meglive_success);
			redoButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.VISIBLE);
		} else if (resultCode == R.string.liveness_detection_failed_not_video) {
			playRawResource(R.raw.meglive_failed);
			redoButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.GONE);
		} else if (resultCode == R.string.liveness_detection_failed_timeout) {
			playRawResource(R.raw.meglive_failed);
			redoButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.GONE);
		} else if (resultCode == R.string.liveness_detection_failed) {
			playRawResource(R.raw.meglive_failed);
			redoButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.GONE);
		} else {
			playRawResource(R.raw.meglive_failed);
			redoButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.GONE);
		}

		// The icon and message panel depend on the result text matching the verify_success string,
		// and this check is separate from the code check above. For example, code verify_success
		// with other text shows the next button next to the failure icon.
		String result = resultExtras.getString("result");
		String success_result = getResources().getString(R.string.verify_success);
		// equals is called on result, so a missing "result" extra throws a NullPointerException
		// here.
		boolean isPass = result.equals(success_result);
		resultStatus.setImageResource(isPass ? R.drawable.wimift_result_success : R.drawable.wimift_result_failded);

		if (isPass) {
			successContent.setText(Html.fromHtml("在看脸的时代里，您的颜值打败了<font color=orange>70%</font>的用户~"));
			failedContent.setVisibility(View.GONE);
			successContent.setVisibility(View.VISIBLE);
		} else {
			failedContent.setVisibility(View.VISIBLE);
			successContent.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Reads username and the two URLs from PreferenceStore rather than from this screen's extras.
	 * It then finishes this screen so the new loading screen replaces it in the back stack.
	 */
	public final void restartLiveness() {
		Intent intent = new Intent(this, LivenessLoadingActivity.class);
		PreferenceStore extraStore = new PreferenceStore(LivenessResultActivity.this);
		intent.putExtra("username", extraStore.getValue("username"));
		intent.putExtra("uploadImageUrl", extraStore.getValue("uploadImageUrl"));
		intent.putExtra("verifyUserUrl", extraStore.getValue("verifyUserUrl"));
		startActivity(intent);
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// reset then release frees the native player; the null check covers a screen destroyed
		// before any sound played.
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// The next button returns RESULT_OK with resultcode 1 and four strings copied from
		// resultExtras. The redo button restarts the check. Any other id is only tracked.
		int id = v.getId();
		if (id == R.id.result_next) {
			Intent data = new Intent();
			data.putExtra("resultcode", 1);
			data.putExtra("username", resultExtras.getString("username"));
			data.putExtra("mpssimInt", resultExtras.getString("mpssimInt"));
			data.putExtra("normalScoreInt", resultExtras.getString("normalScoreInt"));
			data.putExtra("message", resultExtras.getString("message"));
			setResult(RESULT_OK, data);
			finish();
		} else if (id == R.id.result_redolivenessdetection) {
			restartLiveness();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * reset returns the shared player to its idle state, so setDataSource is accepted whether the
	 * player is new or has already played. prepare runs synchronously, and any failure is only
	 * printed, so the screen keeps working without sound.
	 */
	public final void playRawResource(int id) {
		if (null == mediaPlayer) {
			mediaPlayer = new MediaPlayer();
		}
		mediaPlayer.reset();
		try {
			AssetFileDescriptor afd = getResources().openRawResourceFd(id);
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Passes the new intent to the push analytics helper; the activity does nothing else with
		// it.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

}
