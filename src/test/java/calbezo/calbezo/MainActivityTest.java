/*
 * Checks under Robolectric that the package's launcher intent starts MainActivity, and that the
 * launched activity shows the main grid and uses the application name as its title.
 */
package calbezo.calbezo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheMainLayout() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume, so the layout is inflated before the lookups.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame's first child is the inflated layout's root, so its id shows which
        // layout was set.
        assertEquals(R.id.maingrid, content.getChildAt(0).getId());
        assertEquals(context.getString(R.string.ApplicationName), activity.getTitle().toString());
    }
}
