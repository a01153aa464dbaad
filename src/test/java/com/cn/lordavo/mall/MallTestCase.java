package com.cn.lordavo.mall;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.AppTestCase;

/** Helpers the mall tests share: finding views and tapping list rows. */
public abstract class MallTestCase extends AppTestCase {

    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Activity a, int id) {
        V v = (V) a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        return v;
    }

    /** Lays the list out and taps the row at the adapter position. */
    protected static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        click(h.itemView);
    }

    /** The popup shown last, or null. */
    protected static android.widget.PopupWindow popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Idles until the list holds n rows. */
    protected static void waitRows(RecyclerView list, int n) {
        waitFor(n + " rows", () -> rows(list) == n);
    }

    /** Lets late replies arrive for the given time. */
    protected static void settleFor(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(50)) idle();
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }
}
