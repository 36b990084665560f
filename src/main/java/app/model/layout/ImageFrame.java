/*
 * Holds one image slot's weight and four edge values read from a JSON object; parseJson sets any
 * missing or non-numeric key to 0.
 */
package app.model.layout;

import org.json.JSONObject;

public class ImageFrame {

    public int weight;
    public int left;
    public int right;
    public int top;

    public int bottom;

    public void parseJson(JSONObject jsonObject)
    {
        weight = jsonObject.optInt("weight", 0);
        left = jsonObject.optInt("left", 0);
        right = jsonObject.optInt("right", 0);
        top = jsonObject.optInt("top", 0);
        bottom = jsonObject.optInt("bottom", 0);
    }
}
