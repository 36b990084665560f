/*
 * Parses a page layout into its orientation and the "layout" array. Each array element is parsed
 * by LayoutRow into rows, which in turn parse their ImageFrame entries.
 */
package app.model.layout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageLayout {

    public int orientation;
    public ArrayList<LayoutRow> rows;

    public PageLayout()
    {
        rows = new ArrayList<>();
    }

    public void parseJson(JSONObject jsonObject) throws JSONException {
        orientation = jsonObject.optInt("orientation", 0);
        JSONArray array = jsonObject.optJSONArray("layout");

        // Without a "layout" array, rows stays unchanged; on repeated calls rows are appended, not
        // replaced.
        if(array != null)
        {
            for(int i=0; i<array.length(); i++)
            {
                JSONObject row = (JSONObject)array.get(i);
                LayoutRow model = new LayoutRow();
                model.parseJson(row);

                rows.add(model);
            }
        }
    }
}
