/*
 * Checks, under Robolectric, that every public field of each nested class of R names a resource
 * whose type, entry and package match the field. It then loads layouts, animations, strings,
 * arrays, colors, drawables and XML by type to confirm each one resolves. A running count of all
 * fields checked must equal a fixed total.
 */
package cn.ellatec.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyConstantOfRResolvesToItsResource() throws Exception {
        // A fully set-up activity gives inflation and resource loading a real context and theme.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Resources res = activity.getResources();
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Reads the static field's value, which is the resource id.
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                // Dots in resource entry names become underscores in R field names, so the entry
                // name is mapped the same way before comparing.
                assertEquals(where, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                assertEquals(where, "cn.ellatec.edu", res.getResourcePackageName(id));
                switch (type.getSimpleName()) {
                    case "layout":
                        LinearLayout parent = new LinearLayout(activity);
                        LayoutInflater.from(activity).inflate(id, parent, true);
                        // With attachToRoot true the layout's root view is added to the parent, so
                        // one child means one root was inflated.
                        assertEquals(where, 1, parent.getChildCount());
                        break;
                    case "anim":
                        assertNotNull(where, AnimationUtils.loadAnimation(activity, id));
                        break;
                    case "string":
                        assertNotNull(where, res.getString(id));
                        break;
                    case "array":
                        assertNotNull(where, res.getStringArray(id));
                        break;
                    case "color":
                        // The result is discarded, so this only checks that the lookup does not
                        // throw.
                        res.getColor(id, null);
                        break;
                    case "drawable":
                        assertNotNull(where, res.getDrawable(id, null));
                        break;
                    case "xml":
                        XmlResourceParser parser = res.getXml(id);
                        // Reads forward to the root element, so the XML must parse at least that
                        // far.
                        while (parser.next() != XmlResourceParser.START_TAG) { }
                        break;
                    default:
                }
                count++;
            }
        }
        // Adding or removing any resource changes this total.
        assertEquals(708, count);
    }
}
