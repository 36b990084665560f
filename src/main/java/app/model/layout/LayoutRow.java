/*
 * Parses one layout row: its weight, its orientation and an "images" array that is turned into
 * ImageFrame entries in array order.
 */
package app.model.layout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LayoutRow {

    public int weight;
    public int orientation;

    public ArrayList<ImageFrame> images;

    public LayoutRow()
    {
        images = new ArrayList<>();
    }

    public void parseJson(JSONObject jsonObject) throws JSONException {
        weight = jsonObject.optInt("weight", 0);
        orientation = jsonObject.optInt("orientation", 0);
        JSONArray array = jsonObject.optJSONArray("images");

        // A missing or non-array "images" key leaves the list as it was.
        if(array != null)
        {
            // Entries are appended without clearing, so parsing twice into one row duplicates
            // frames. An element that is not a JSON object throws ClassCastException.
            for(int i=0; i<array.length(); i++)
            {
                JSONObject image = (JSONObject)array.get(i);
                ImageFrame model = new ImageFrame();
                model.parseJson(image);

                images.add(model);
            }
        }
    }
}
