// Stand-in for hongyang's FlowLayout com.zhy.view.flowlayout.TagFlowLayout: the adapter's tags in rows,
// each wrapped in a TagView. A tap selects the tag (one at a time: selecting another unselects the
// last, tapping a selected tag unselects it) and is then reported to the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnTagClickListener(OnTagClickListener listener) { onTagClickListener = listener; }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter tagAdapter) {
        adapter = tagAdapter;
        removeAllViews();
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            MarginLayoutParams lp;
            if (tag.getLayoutParams() instanceof MarginLayoutParams) {
                lp = new MarginLayoutParams((MarginLayoutParams) tag.getLayoutParams());
            } else {
                lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
            }
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(tagView, lp);
            tagView.setChecked(adapter.setSelected(i, adapter.getItem(i)));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) { tap((TagView) v, position); }
            });
        }
    }

    private void tap(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            adapter.unSelected(position, tagView.getChildAt(0));
        } else {
            // Unselecting every other selected tag first keeps at most one selected; the library's
            // TagFlowLayout allows any number by default and limits it only through max_select,
            // which this stub lacks.
            for (int p : getSelectedList()) {
                ((TagView) getChildAt(p)).setChecked(false);
                adapter.unSelected(p, ((TagView) getChildAt(p)).getChildAt(0));
            }
            // No onSelected call follows, unlike the library, whose adapter is told when a tag
            // becomes selected.
            tagView.setChecked(true);
        }
        if (onTagClickListener != null) onTagClickListener.onTagClick(tagView, position, this);
    }

    public Set<Integer> getSelectedList() {
        Set<Integer> selected = new LinkedHashSet<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (((TagView) getChildAt(i)).isChecked()) selected.add(i);
        }
        return selected;
    }
}
