package com.velrotia.qpretest.classes;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of the process-wide default typefaces (a static field of {@link Typeface} such as
 * SERIF) with a font from the assets, so every view that asks for that default gets the app font.
 */
public class TypefaceUtil {

    private static final String TAG = "TypefaceUtil";

    private TypefaceUtil() {
    }

    /**
     * @param context                   any context; only its assets are used
     * @param defaultFontNameToOverride name of the static Typeface field to replace, e.g. "SERIF"
     * @param customFontFileNameInAssets path of the font inside assets, e.g. "fonts/x.ttf"
     *                                   <p>
     *                                   Never throws: callers run it before super.onCreate and do
     *                                   not catch. On any failure the default typeface is kept.
     */
    public static void overrideFont(Context context, String defaultFontNameToOverride,
                                    String customFontFileNameInAssets) {
        try {
            Typeface customFont = Typeface.createFromAsset(context.getAssets(),
                    customFontFileNameInAssets);
            Field field = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            field.setAccessible(true);
            field.set(null, customFont);
        } catch (Throwable t) {
            Log.e(TAG, "Cannot set " + customFontFileNameInAssets + " in place of "
                    + defaultFontNameToOverride, t);
        }
    }
}
