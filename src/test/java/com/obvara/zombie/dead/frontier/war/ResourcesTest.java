/*
 * Checks the app's resources under Robolectric: ids in four R tables resolve to their own names,
 * the two Unity themes set the expected window attributes, LoadingImageView attributes parse or
 * fall back to defaults, and the Play services meta-data matches its integer resource.
 */
package com.obvara.zombie.dead.frontier.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfTheFourPackagesResolvesToItsResource() throws Exception {
        Resources res = context.getResources();
        // Each R class holds one nested class per resource type, such as style or string, whose
        // public static int fields are the ids.
        for (Class<?> table : new Class<?>[] {R.class, com.obvara.zombie.dead.frontier.war.resources.R.class,
                com.unity3d.ads.R.class, com.Company.ProductName.R.class}) {
            for (Class<?> type : table.getClasses()) {
                String typeName = type.getSimpleName();
                // The styleable fields are attribute arrays and indexes into them rather than
                // resource ids, so they cannot be looked up this way.
                if (typeName.equals("styleable")) continue;
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    // Dots in resource names become underscores in field names, so for styles the
                    // dots are put back: UnityThemeSelector_Translucent must resolve to
                    // style/UnityThemeSelector.Translucent, while other types are compared
                    // unchanged.
                    assertEquals(typeName + "/" + field.getName().replace('_', typeName.equals("style") ? '.' : '_'),
                            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
                }
            }
        }
    }

    @Test
    public void onlyTheTranslucentThemeIsTranslucentAndBothAreFullScreenWithoutTitle() {
        assertFalse(flag(R.style.UnityThemeSelector, android.R.attr.windowIsTranslucent));
        assertTrue(flag(R.style.UnityThemeSelector_Translucent, android.R.attr.windowIsTranslucent));
        for (int style : new int[] {R.style.UnityThemeSelector, R.style.UnityThemeSelector_Translucent}) {
            assertTrue(flag(style, android.R.attr.windowFullscreen));
            assertTrue(flag(style, android.R.attr.windowNoTitle));
        }
    }

    private boolean flag(int style, int attr) {
        // Reads one boolean attribute from the style; the false default means an attribute the
        // style does not set counts as off.
        return context.obtainStyledAttributes(style, new int[] {attr}).getBoolean(0, false);
    }

    @Test
    public void loadingImageViewReadsItsAttributesByNameOrTheCallersDefaults() {
        TypedArray given = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.circleCrop, "true")
                .addAttribute(R.attr.imageAspectRatio, "0.75")
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .build(), R.styleable.LoadingImageView);
        assertTrue(given.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        assertEquals(0.75f, given.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0f), 0f);
        assertEquals(2, given.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));

        TypedArray missing = context.obtainStyledAttributes(
                Robolectric.buildAttributeSet().build(), R.styleable.LoadingImageView);
        // With no attributes given, each getter must return exactly the default passed in, and
        // these defaults differ from the values above, so a parsed value could not pass by chance.
        assertTrue(missing.getBoolean(R.styleable.LoadingImageView_circleCrop, true));
        assertEquals(1.5f, missing.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 1.5f), 0f);
        assertEquals(-1, missing.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
    }

    @Test
    public void manifestGivesGooglePlayServicesTheVersionInteger() throws Exception {
        int version = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getInt("com.google.android.gms.version");
        // The manifest's meta-data value and the integer resource must be the same number.
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), version);
    }
}
