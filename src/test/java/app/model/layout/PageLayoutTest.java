/*
 * Feeds JSON templates to PageLayout.parseJson and reads the parsed fields back. These are the
 * top-level orientation, each layout entry as a LayoutRow with weight, orientation and images, and
 * each image as an ImageFrame with weight, left, right, top and bottom. The second test pins the
 * values left when keys and arrays are absent.
 */
package app.model.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Template parsing, and its defaults for what a template leaves out. */
@RunWith(RobolectricTestRunner.class)
public class PageLayoutTest {

    @Test
    public void parsesOrientationRowsAndFrames() throws Exception {
        PageLayout layout = new PageLayout();
        // Two rows, the second an empty object; the first row holds two frames, again the second
        // one empty, so the counts are checked apart from the values.
        layout.parseJson(new JSONObject("{\"orientation\":1,\"layout\":[{\"weight\":2,\"orientation\":1,"
                + "\"images\":[{\"weight\":3,\"left\":4,\"right\":5,\"top\":6,\"bottom\":7},{}]},{}]}"));

        assertEquals(1, layout.orientation);
        assertEquals(2, layout.rows.size());
        LayoutRow row = layout.rows.get(0);
        assertEquals(2, row.weight);
        assertEquals(1, row.orientation);
        assertEquals(2, row.images.size());
        ImageFrame frame = row.images.get(0);
        assertEquals(3, frame.weight);
        assertEquals(4, frame.left);
        assertEquals(5, frame.right);
        assertEquals(6, frame.top);
        assertEquals(7, frame.bottom);
    }

    @Test
    public void missingKeysReadZeroAndMissingArraysLeaveListsEmpty() throws Exception {
        PageLayout layout = new PageLayout();
        layout.parseJson(new JSONObject("{\"layout\":[{\"images\":[{}]}]}"));
        assertEquals(0, layout.orientation);
        LayoutRow row = layout.rows.get(0);
        assertEquals(0, row.weight);
        assertEquals(0, row.orientation);
        ImageFrame frame = row.images.get(0);
        // One sum covers the five frame fields, each of which is expected to read 0.
        assertEquals(0, frame.weight + frame.left + frame.right + frame.top + frame.bottom);

        PageLayout empty = new PageLayout();
        empty.parseJson(new JSONObject("{}"));
        assertTrue(empty.rows.isEmpty());
        // LayoutRow also parses on its own, leaving an empty list when images is absent.
        LayoutRow bare = new LayoutRow();
        bare.parseJson(new JSONObject("{}"));
        assertTrue(bare.images.isEmpty());
    }
}
