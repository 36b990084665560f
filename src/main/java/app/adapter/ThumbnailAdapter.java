/*
 * Shows prebuilt views, each placed at bind time inside a 64dp square FrameLayout with 3dp
 * padding. setSelectedPosition records one position and rebinds every cell. Binding moves the
 * item's view into the cell's frame and paints that frame's background only for the selected
 * position, so the btn_normal colour shows as a 3dp border around the view.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DisplayUtil;

import com.ixdetix.camera.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage templates' thumbnails, each a prebuilt view; the selected one is framed.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.Holder> {

    private final List<View> items = new ArrayList<>();
    /**
     * Defaults to 0, so the first item shows as selected until this is set; a value that matches
     * no position leaves every frame unselected.
     */
    private int selectedPosition;

    public void addItem(View view) {
        items.add(view);
        notifyItemInserted(items.size() - 1);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        FrameLayout frame = new FrameLayout(context);
        int size = DisplayUtil.dpToPx(context, 64);
        frame.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        int padding = DisplayUtil.dpToPx(context, 3);
        frame.setPadding(padding, padding, padding, padding);
        return new Holder(frame);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        View item = items.get(position);
        // A view can have only one parent, and a recycled frame may still hold another item, so
        // the item is detached from wherever it sits before it is added; it is left alone when it
        // is already in this frame.
        if (item.getParent() != frame) {
            frame.removeAllViews();
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            frame.addView(item);
        }
        boolean selected = position == selectedPosition;
        frame.setSelected(selected);
        frame.setBackgroundColor(selected ? frame.getResources().getColor(R.color.btn_normal) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
