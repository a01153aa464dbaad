// Stand-in for hongyang's FlowLayout com.zhy.view.flowlayout.TagAdapter: makes one view per item.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) { this.datas = datas; }

    public int getCount() { return datas == null ? 0 : datas.size(); }

    public T getItem(int position) { return datas.get(position); }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when a tap unselects the tag at position. */
    public void unSelected(int position, View view) {
    }

    /** Whether the item starts out selected when the adapter is set. */
    public boolean setSelected(int position, T t) { return false; }
}
