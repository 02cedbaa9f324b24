/*
 * Shows a list of drawable resource ids as padded images in a RecyclerView and reports taps, with
 * the tapped position, to an optional listener. Each row is an ImageView built in code.
 * onBindViewHolder loads the id at that position and installs a new click listener every time a
 * row is rebound.
 */
package com.lanvefen.puzzlesquare.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 模板图片列表
 */
public class Top_Adapter extends RecyclerView.Adapter<Top_Adapter.ViewHolder> {
    private Context context;
    /**
     * Each element is passed to setImageResource after unboxing, so a null element throws a
     * NullPointerException on bind.
     */
    private List<Integer> list;
    private OnItemClickListener onItemClickListener;

    public Top_Adapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Keeps the image's aspect ratio when the view is sized. The padding on the next line is
        // in raw pixels, not dp.
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(10, 10, 10, 10);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.imageView.setImageResource(list.get(position));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it follows item moves; during removal
                    // it can be NO_POSITION (-1).
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
