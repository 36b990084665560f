/*
 * Supplies a RecyclerView with one ImageView per drawable resource id held in images. addImage
 * appends an id and reports only that insertion, onCreateViewHolder builds each cell in code, and
 * onBindViewHolder sets the id at the cell's position on that cell.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of pictures, each given by its resource id.
 */
public class ImageStripAdapter extends RecyclerView.Adapter<ImageStripAdapter.Holder> {

    /**
     * Drawable resource ids in display order; the shown code only ever appends to this list.
     */
    private final List<Integer> images = new ArrayList<>();

    public void addImage(int resource) {
        images.add(resource);
        // Reports just the new last position, e.g. 2 after the third add, so the list animates one
        // insertion instead of rebinding every cell.
        notifyItemInserted(images.size() - 1);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ImageView imageView = new ImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(DisplayUtil.dpToPx(context, 120), ViewGroup.LayoutParams.MATCH_PARENT);
        int margin = DisplayUtil.dpToPx(context, 4);
        // Each cell gets 4dp on both sides, so neighbouring cells sit 8dp apart.
        params.setMargins(margin, 0, margin, 0);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
