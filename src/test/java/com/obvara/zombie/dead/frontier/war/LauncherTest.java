/*
 * Checks that the manifest's launch intent names the Unity player activity, then builds that
 * activity from the intent and checks its theme, full-screen flag, title and app icon.
 */
package com.obvara.zombie.dead.frontier.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launchIntentStartsThePlayerFullScreenWithTheAppsLabelAndIcon() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals("com.unity3d.player.UnityPlayerActivity", launch.getComponent().getClassName());

        // Loading the class by the intent's name builds whatever activity the manifest points at;
        // setup() runs its start-up lifecycle.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
        // Nonzero after masking means the full-screen bit is set, whatever other window flags are
        // present.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.drawable.app_icon, context.getApplicationInfo().icon);
    }
}
