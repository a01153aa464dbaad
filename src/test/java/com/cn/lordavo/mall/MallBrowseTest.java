/*
 * Covers the mall browsing screens against the seeded test server: the category screen leading to
 * search by category or brand, the search screen's recommended list and keyword entry, the search
 * results' price sort and brand or category filters, and the recommend section lists. Every
 * results list is R.id.recyclerView. goodsid taps a row and reads the "goodsid" extra of the
 * screen that tap started, so it checks row order and also serves as a waitFor condition that is
 * retried until a reload lands. The "sign" extra used here goes with how the search was made: 1
 * with a keyword, 2 with category ids, 3 with a brand id.
 */
package com.cn.lordavo.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.activity.HomeShopInfoListActivity;
import com.cn.lordavo.ui.mall.activity.ISearchActivity;
import com.cn.lordavo.ui.mall.activity.ISearchListActivity;
import com.cn.lordavo.ui.mall.activity.ITypesActivity;
import com.cn.lordavo.ui.mall.fragment.ITypesFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

/** Categories, recommended goods and keyword search, search filters, one recommend section. */
public class MallBrowseTest extends MallTestCase {

    private static RecyclerView list(android.app.Activity a) {
        return view(a, R.id.recyclerView);
    }

    private static int goodsid(android.app.Activity a, int row) {
        // Each call taps the row and consumes one started intent, so calling it from waitFor
        // starts a new details intent on every retry.
        clickRow(list(a), row);
        return started(a).getIntExtra("goodsid", 0);
    }

    @Test
    public void categoriesOpenOnTheTappedTabAndLeadToSearch() {
        // position 1 must open the second of the four category tabs.
        ITypesActivity a = launch(ITypesActivity.class, intent(ITypesActivity.class).putExtra("id", 2).putExtra("position", 1));
        ViewPager vp = view(a, R.id.vp_type);
        waitFor("tabs", () -> vp.getAdapter() != null && vp.getAdapter().getCount() == 4);
        assertEquals(1, vp.getCurrentItem());
        ITypesFragment f = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments()) {
            // The shown page's fragment is the one whose user-visible hint is set; if several
            // match, the last one wins.
            if (x instanceof ITypesFragment && x.getUserVisibleHint()) f = (ITypesFragment) x;
        }
        View root = f.getView();
        RecyclerView left = root.findViewById(R.id.recycler_type), top = root.findViewById(R.id.recycler_type_top),
                brands = root.findViewById(R.id.recycler_typea_bottom);
        waitFor("category 2 lists", () -> rows(left) == 2 && rows(top) == 2 && rows(brands) == 2);
        assertTrue(texts(left).contains("猫粮"));
        clickRow(left, 1);
        // Tapping the second left entry replaces the top list with that entry's subcategories,
        // here a single one.
        assertEquals("[豆腐猫砂]", texts(top).toString());
        clickRow(top, 0);
        Intent i = started(a);
        assertEquals(ISearchListActivity.class.getName(), i.getComponent().getClassName());
        // A subcategory tap searches with sign 2 and all three category levels, 2 → 22 → 221.
        assertEquals(2, i.getIntExtra("sign", 0));
        assertEquals(221, i.getIntExtra("categoryID", 0));
        assertEquals(2, i.getIntExtra("categoryID1", 0));
        assertEquals(22, i.getIntExtra("categoryID2", 0));
        clickRow(brands, 1);
        i = started(a);
        // A brand tap searches with sign 3 and that brand's id.
        assertEquals(3, i.getIntExtra("sign", 0));
        assertEquals(3, i.getIntExtra("brandID", 0));
    }

    @Test
    public void recommendedGoodsShowOnceAndKeywordStartsSearch() throws Exception {
        ISearchActivity a = launch(ISearchActivity.class, intent(ISearchActivity.class));
        waitRows(list(a), 5);
        // Waiting a further second and finding still five rows shows the recommended goods are not
        // loaded and appended a second time.
        settleFor(1000);
        assertEquals(5, rows(list(a)));
        EditText et = view(a, R.id.et_search);
        et.setText("  ");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword of only spaces starts no search.
        assertNull(started(a));
        et.setText(" 猫粮 ");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent i = started(a);
        assertEquals(ISearchListActivity.class.getName(), i.getComponent().getClassName());
        // The keyword is trimmed before it is sent, and the search goes with sign 1.
        assertEquals("猫粮", i.getStringExtra("key"));
        assertEquals(1, i.getIntExtra("sign", 0));
        assertEquals(1, goodsid(a, 0));
    }

    @Test
    public void searchSortsByPriceAndFiltersByBrandAndCategory() {
        ISearchListActivity a = launch(ISearchListActivity.class, intent(ISearchListActivity.class).putExtra("key", "猫").putExtra("sign", 1));
        waitRows(list(a), 3);
        click(view(a, R.id.ll_btn_isprice));
        // The first price tap sorts ascending, putting goods 6 first; the second tap sorts
        // descending, putting goods 5 first.
        waitFor("ascending", () -> goodsid(a, 0) == 6);
        click(view(a, R.id.ll_btn_isprice));
        waitFor("descending", () -> goodsid(a, 0) == 5);

        ISearchListActivity b = launch(ISearchListActivity.class, intent(ISearchListActivity.class).putExtra("brandID", 5).putExtra("sign", 3));
        waitRows(list(b), 2);
        click(view(b, R.id.ll_btn_brand));
        TagFlowLayout tags = view(b, R.id.rv_brand);
        waitFor("brands", () -> tags.getChildCount() == 5);
        // Opening with brandID 5 shows the fifth tag, index 4, as already selected.
        assertEquals("[4]", tags.getSelectedList().toString());
        click(view(b, R.id.sbtn_reset));
        click(tags.getChildAt(0));
        click(view(b, R.id.sbtn_next));
        // Reset clears that selection; choosing tag 0 and applying shows brand 1's two goods,
        // goods 1 first.
        waitFor("brand 1", () -> goodsid(b, 0) == 1 && rows(list(b)) == 2);
        // Tapping tag 0 again deselects it, so applying with nothing selected returns more than
        // the two brand 1 rows.
        click(tags.getChildAt(0));
        click(view(b, R.id.sbtn_next));
        waitFor("any brand", () -> rows(list(b)) > 2);
        // An unknown brand id still loads all five tags, and reset then apply gives the unfiltered
        // list.
        ISearchListActivity unknown = launch(ISearchListActivity.class, intent(ISearchListActivity.class).putExtra("brandID", 99).putExtra("sign", 3));
        click(view(unknown, R.id.ll_btn_brand));
        waitFor("brands", () -> ((TagFlowLayout) view(unknown, R.id.rv_brand)).getChildCount() == 5);
        click(view(unknown, R.id.sbtn_reset));
        click(view(unknown, R.id.sbtn_next));
        waitFor("any brand", () -> rows(list(unknown)) > 2);

        ISearchListActivity c = launch(ISearchListActivity.class, intent(ISearchListActivity.class).putExtra("sign", 2)
                .putExtra("categoryID1", 2).putExtra("categoryID2", 21).putExtra("categoryID", 211));
        waitRows(list(c), 1);
        // Category 211 holds only goods 4. Choosing the second level-3 entry and applying changes
        // the first result to goods 5.
        assertEquals(4, goodsid(c, 0));
        click(view(c, R.id.ll_btn_type));
        RecyclerView level3 = view(c, R.id.rv_type3);
        waitRows(level3, 2);
        clickRow(level3, 1);
        click(view(c, R.id.sbtn_next_type));
        waitFor("category 212", () -> goodsid(c, 0) == 5);

        ISearchListActivity d = launch(ISearchListActivity.class, intent(ISearchListActivity.class).putExtra("key", "没有这种商品").putExtra("sign", 1));
        // A keyword with no matches shows the empty text; cancel closes the results screen.
        waitForText(d, "暂无数据");
        click(view(d, R.id.tv_btn_cancel));
        assertTrue(d.isFinishing());
    }

    @Test
    public void recommendSectionListsItsGoods() {
        // Section type 4 hides the sort and filter bar and lists five goods, goods 2 first.
        HomeShopInfoListActivity like = launch(HomeShopInfoListActivity.class, intent(HomeShopInfoListActivity.class).putExtra("type", 4));
        waitRows(list(like), 5);
        assertEquals(View.GONE, view(like, R.id.ll_type).getVisibility());
        assertEquals(2, goodsid(like, 0));

        // Section type 1 shows the bar. Sorting puts goods 9 first ascending and goods 1 first
        // descending, and picking brand tag 2 leaves one row, goods 4.
        HomeShopInfoListActivity a = launch(HomeShopInfoListActivity.class, intent(HomeShopInfoListActivity.class).putExtra("type", 1));
        waitRows(list(a), 4);
        assertEquals(View.VISIBLE, view(a, R.id.ll_type).getVisibility());
        click(view(a, R.id.ll_btn_isprice));
        waitFor("ascending", () -> goodsid(a, 0) == 9);
        click(view(a, R.id.ll_btn_isprice));
        waitFor("descending", () -> goodsid(a, 0) == 1);
        click(view(a, R.id.ll_btn_brand));
        TagFlowLayout tags = view(a, R.id.rv_brand);
        waitFor("brands", () -> tags.getChildCount() == 5);
        click(tags.getChildAt(2));
        click(view(a, R.id.sbtn_next));
        waitFor("brand 3", () -> rows(list(a)) == 1 && goodsid(a, 0) == 4);
    }
}
