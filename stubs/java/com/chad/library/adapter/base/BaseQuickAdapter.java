// Stand-in for BaseRecyclerViewAdapterHelper 2.x's com.chad.library.adapter.base.BaseQuickAdapter: a
// RecyclerView adapter over a data list with one item layout, an optional header row, an empty view
// shown while the list is empty, and item / child click callbacks that get data positions.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int TYPE_DATA = 0, TYPE_HEADER = 1, TYPE_EMPTY = 2;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    private final int layoutResId;
    private final List<T> data;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private OnItemClickListener itemClickListener;
    OnItemChildClickListener childClickListener;
    OnItemChildLongClickListener childLongClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() { return data; }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void replaceData(Collection<? extends T> newData) {
        if (newData != data) {
            data.clear();
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws the whole list, where the library notifies only the inserted range.
     */
    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Redraws everything, where the library notifies the removed row's position (offset by the
     * header) and the rows after it.
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public int addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
        return headerLayout.getChildCount() - 1;
    }

    /** The empty view takes the whole list while the data is empty (the header is then not shown). */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width,
                    lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) { itemClickListener = listener; }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) { childClickListener = listener; }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) { childLongClickListener = listener; }

    int getHeaderLayoutCount() { return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1; }

    private boolean showEmpty() { return emptyLayout != null && data.isEmpty(); }

    @Override
    public int getItemCount() { return showEmpty() ? 1 : getHeaderLayoutCount() + data.size(); }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) return TYPE_EMPTY;
        return position < getHeaderLayoutCount() ? TYPE_HEADER : TYPE_DATA;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_HEADER) view = detach(headerLayout);
        else if (viewType == TYPE_EMPTY) view = detach(emptyLayout);
        else view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == TYPE_DATA) {
            // The item listener is looked up at tap time, so one set after the rows exist still
            // fires; the library attaches the click only to rows created while a listener is set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition();
                    if (itemClickListener != null && p != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(BaseQuickAdapter.this, v, p - getHeaderLayoutCount());
                    }
                }
            });
        }
        return holder;
    }

    private static View detach(View v) {
        if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
        return v;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == TYPE_DATA) convert(holder, data.get(position - getHeaderLayoutCount()));
    }

    /** A bind with a payload leaves the row to the subclass; only a bind without one runs convert. */
    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position);
    }
}
