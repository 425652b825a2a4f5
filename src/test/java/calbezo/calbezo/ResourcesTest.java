/*
 * Walks the constants of the app's R class and of the ads library's R class. It checks that each
 * one maps back to a packaged resource of the same type and name. Layouts, strings, drawables and
 * raw files are also loaded to show they can be used. Styleable index constants are checked
 * through the attribute array they index.
 */
package calbezo.calbezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyConstantOfBothRClassesNamesAPackagedResource() throws Exception {
        check(R.class);
        check(com.google.android.gms.ads.R.class);
    }

    private void check(Class<?> r) throws Exception {
        for (Class<?> type : r.getClasses()) {
            String kind = type.getSimpleName();
            for (Field field : type.getFields()) {
                String name = kind + "." + field.getName();
                // Styleable int[] arrays are skipped. An int index named Array_attr is split at
                // its first underscore to find its array, and the attribute at that index must be
                // the named attr.
                if (kind.equals("styleable")) {
                    if (field.getType() == int.class) {
                        String[] parts = field.getName().split("_", 2);
                        int[] attrs = (int[]) type.getField(parts[0]).get(null);
                        assertEquals(name, "attr/" + parts[1], resourceName(attrs[field.getInt(null)]));
                    }
                    continue;
                }
                int id = field.getInt(null);
                assertEquals(name, kind + "/" + field.getName(), resourceName(id));
                load(kind, id);
            }
        }
    }

    private String resourceName(int id) {
        // Dots in entry names become underscores to match R field names, so entry Theme.Light is
        // compared as Theme_Light.
        return resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id).replace('.', '_');
    }

    private void load(String type, int id) throws Exception {
        switch (type) {
            case "layout":
                assertNotNull(LayoutInflater.from(context).inflate(id, null));
                break;
            case "string":
                assertTrue(resources.getString(id).length() > 0);
                break;
            case "drawable":
                assertNotNull(resources.getDrawable(id, null));
                break;
            case "raw":
                try (InputStream in = resources.openRawResource(id)) {
                    assertTrue(in.read() >= 0);
                }
                break;
            // Other resource types are only checked by name.
            default:
        }
    }
}
