package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenterix.vico.ui.activity.GuideLoginActivity;
import com.zenterix.vico.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import server.BackendStore;

/**
 * The app's start command: {@code mvn -q test -Dtest=RunApp}. Plain test runs skip this class (its name
 * matches none of surefire's default includes).
 *
 * It runs the backend stand-in, launches the manifest's launcher activity under Robolectric, and follows
 * the screens the app starts: on a fresh start the splash with the agreement, agreed, then the login
 * choice; then, as a user who has logged in before (agreement stored, token saved), the start again up to
 * the main screen and its tabs. Each screen is printed (activity, view tree: class, id, text) and drawn to
 * target/screenshots/NN-name.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp extends AppTest {

    int shot;

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in: " + server.url());

        // A fresh start: the splash asks for the agreement.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(activityOf(launch), launch).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement != null && agreement.isShowing());
        show(splash, agreement, "splash-agreement");

        agreement.findViewById(R.id.confirm_button).performClick();
        Activity next = follow(splash);
        assertTrue(next instanceof GuideLoginActivity);
        show(next, null, "login-choice");

        // A user who has logged in before: the agreement is stored and the token saved.
        BackendStore.User user = server.store.newUser();
        user.mobile = "13800000000";
        user.nickname = "Vico";
        String[][] others = {{"Luna", "Night walks and piano"}, {"Kai", "Field recordings"}, {"Mei", "Singing in the rain"}};
        for (String[] other : others) {
            BackendStore.User u = server.store.newUser();
            u.nickname = other[0];
            u.introduce = other[1];
        }
        savedLogin(user);
        splash = Robolectric.buildActivity(activityOf(launch), launch).setup().get();
        show(splash, null, "splash");
        Activity main = follow(splash);
        assertTrue(main instanceof MainActivity);
        show(main, null, "main");
        View menu = main.findViewById(R.id.layout_foot_menu_2);
        int[] tabs = {R.id.rl_found_tab, R.id.rl_second_tab, R.id.rl_third_tab, R.id.rl_first_tab};
        String[] names = {"main-find", "main-messages", "main-mine", "main-index"};
        for (int i = 0; i < tabs.length; i++) {
            menu.findViewById(tabs[i]).performClick();
            waitForBackend();
            show(main, null, names[i]);
            if (tabs[i] == R.id.rl_third_tab) {
                // "Me" shows the signed-in user's nickname
                assertEquals("Vico", text(main, R.id.tv_nick_name));
            }
        }
    }

    /** Lets the screen's delays run out and starts the activity it started. */
    Activity follow(Activity from) throws ClassNotFoundException {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitForBackend();
        Intent intent = shadowOf(from).getNextStartedActivity();
        System.out.println(from.getClass().getSimpleName() + " started " + intent);
        Activity next = Robolectric.buildActivity(activityOf(intent), intent).setup().get();
        waitForBackend();
        return next;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Requests run on background threads; their answers come back through the main looper. */
    static void waitForBackend() {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    void show(Activity activity, Dialog dialog, String name) throws IOException {
        System.out.println();
        System.out.println("=== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = draw(decor, dialog);
        print(decor, 0);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), 0);
        }
        File file = new File("target/screenshots", String.format("%02d-%s.png", ++shot, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }

    /** The activity's window, and over it (dimmed, centred) the dialog's window. */
    static Bitmap draw(View decor, Dialog dialog) {
        Resources res = decor.getResources();
        int width = res.getDisplayMetrics().widthPixels;
        int height = res.getDisplayMetrics().heightPixels;
        layout(decor, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    static void layout(View view, int width, int height) {
        if (view.getWidth() != width || view.getHeight() != height || view.isLayoutRequested()) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
    }

    /** One line per view on the screen: class, id name, text (gone views and pages out of sight are left out). */
    static void print(View view, int depth) {
        if (view.getVisibility() == View.GONE || (depth > 0 && !view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() == View.INVISIBLE) {
            line.append(" (invisible)");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText().toString().replace("\n", "\\n")).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
