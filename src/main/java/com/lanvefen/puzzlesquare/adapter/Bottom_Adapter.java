/*
 * Binds a list of labels to plain TextViews in a RecyclerView and highlights one position. The
 * selected index starts at 0. clearSelection moves it and redraws every row, and onBindViewHolder
 * gives the selected row R.color.submit and the others R.color.black_text. Taps go to the listener
 * set through setOnItemClickListener. A tap never moves the highlight by itself; only
 * clearSelection does.
 */
package com.lanvefen.puzzlesquare.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvefen.puzzlesquare.R;

import java.util.List;

/**
 * 模板分类列表，选中的分类高亮
 */
public class Bottom_Adapter extends RecyclerView.Adapter<Bottom_Adapter.ViewHolder> {
    private Context context;
    /**
     * This is a raw List: each element is shown through String.valueOf, so any element type works
     * and a null element is shown as "null".
     */
    private List list;
    /**
     * Index of the highlighted row. A value outside the list matches no row, so nothing is
     * highlighted.
     */
    private int selected = 0;
    private OnItemClickListener onItemClickListener;

    public Bottom_Adapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Sets position as the selected index. notifyDataSetChanged rebinds every row so that the
     * previously selected row also loses its colour and selected state.
     */
    public void clearSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setTextSize(16);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.textView.setText(String.valueOf(list.get(position)));
        // The selected state lets state-list backgrounds or colours on the TextView react along
        // with the explicit text colour set on the next line.
        holder.textView.setSelected(position == selected);
        holder.textView.setTextColor(context.getResources().getColor(position == selected ? R.color.submit : R.color.black_text));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after rows shift. It can be RecyclerView.NO_POSITION (-1)
                    // while the row is being removed.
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
        TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
