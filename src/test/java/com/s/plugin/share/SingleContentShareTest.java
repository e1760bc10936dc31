/*
 * Exercises SingleContentShare the way the core calls it and reads the outcome from the share
 * plugin's last code and data. A share with exactly one kind of content (text, link, local image
 * path, image URL or bitmap) reports code 0; none or two report 1 with code 11 in the data. In
 * every case ShareBase's boolean, String and Bitmap fields must be cleared afterwards, and bitmaps
 * passed in are recycled.
 */
package com.s.plugin.share;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import com.s.core.config.CoreConfig;
import com.s.core.manager.PluginManager;
import com.s.core.plugin.share.SIShareFinal;
import com.s.plugin.share.base.ShareBase;
import com.s.plugin.share.single.SingleContentShare;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleContentShareTest {

    static Bitmap bmp() {
        // A tiny 2x2 bitmap, enough to check recycling.
        return Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    }

    /**
     * Turns alternating key and value arguments into a map, so p needs an even length, and always
     * adds extend="x", which comes back in the reported data.
     */
    static Map<String, Object> kv(Object... p) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < p.length; i += 2) m.put((String) p[i], p[i + 1]);
        m.put("extend", "x");
        return m;
    }

    /** Shares as the core does, checks every field is cleared, and returns the reported result. */
    static String share(Map<String, Object> params) throws Exception {
        SingleContentShare s = new SingleContentShare();
        // Attached with socialId 3, while the 5 given to doShare comes back as toSocialId.
        s.attach(Robolectric.buildActivity(Activity.class).get(), 3, null);
        s.doShare(params, 5);
        // Reflection checks every field declared on ShareBase: booleans must be false and Strings
        // and Bitmaps null, whatever the outcome.
        for (Field f : ShareBase.class.getDeclaredFields()) {
            f.setAccessible(true);
            if (f.getType() == boolean.class) assertFalse(f.getName(), f.getBoolean(s));
            else if (f.getType() == String.class || f.getType() == Bitmap.class) assertNull(f.getName(), f.get(s));
        }
        PluginManager.Plugin p = PluginManager.getInstance().getPlugin(SIShareFinal.class);
        // TreeMap sorts the keys so the data prints in a fixed order for the string comparison.
        return p.getLastCode() + " " + new java.util.TreeMap<>(p.getLastData());
    }

    @Test
    public void exactlyOneKindIsSharedThenEverythingIsReleased() throws Exception {
        String ok = "0 {extend=x, socialId=3, toSocialId=5}";
        assertEquals(ok, share(kv("text", "t", "title", "T", "description", "d")));
        assertEquals(ok, share(kv("linkURL", "http://l")));
        assertEquals(ok, share(kv("imageLocalPath", "/p")));
        assertEquals(ok, share(kv("imageURL", "http://i")));
        Bitmap image = bmp(), thumb = bmp();
        assertEquals(ok, share(kv("imageData", image, "thumbImageData", thumb,
                "thumbImageURL", "u", "thumbImageLocalPath", "/t")));
        // Both bitmaps passed in are recycled after a successful share.
        assertTrue(image.isRecycled() && thumb.isRecycled());
    }

    @Test
    public void noneOrTwoKindsFailWithError11AndDebugOnlyInDebug() throws Exception {
        // Debug mode adds debug=1 to the failure data; the finally block turns it off again
        // because CoreConfig is a shared instance.
        CoreConfig.getInstance().setDebug(true);
        try {
            String fail = "1 {code=11, debug=1, extend=x, msg=调用分享数据有误, socialId=3, toSocialId=5}";
            // Empty strings count as no content.
            assertEquals(fail, share(kv("text", "", "imageURL", "", "imageLocalPath", "", "linkURL", "")));
            assertEquals(fail, share(kv("text", "t", "linkURL", "l")));
            assertEquals(fail, share(kv("imageURL", "i", "linkURL", "l")));
            Bitmap image = bmp();
            assertEquals(fail, share(kv("text", "t", "imageData", image)));
            // The bitmap is recycled even when the share is refused.
            assertTrue(image.isRecycled());
        } finally {
            CoreConfig.getInstance().setDebug(false);
        }
    }
}
