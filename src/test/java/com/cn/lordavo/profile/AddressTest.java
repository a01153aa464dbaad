/*
 * Exercises the address screens reached from settings and checks each result both on screen and in
 * the list the backend returns. Addresses are seeded through the API by add, and then the list,
 * add and edit screens are driven. stored looks addresses up by recipient name. Default state is
 * read from each row's check image by comparing pixels against the check_true drawable, so
 * assertMarks needs the list's adapter to be set.
 */
package com.cn.lordavo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.activity.IAddressAddActivity;
import com.cn.lordavo.ui.me.activity.IAddressListActivity;
import com.cn.lordavo.ui.me.activity.ISetActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** The address list from settings, adding (with the province picker), editing, default, deleting. */
public class AddressTest extends ProfileTestCase {

    static IAddressListActivity list() {
        // Settings is launched with isSetPay and isAuth both 0, and the address list is reached by
        // clicking its row, as a user would.
        ISetActivity set = launch(ISetActivity.class, intent(ISetActivity.class).putExtra("isSetPay", 0).putExtra("isAuth", 0));
        return open(set, R.id.ll_btn_user_address, IAddressListActivity.class);
    }

    static void add(String name, String address) {
        callAsUser("App.Setup.AddMyAddress", "user_name", name, "mobile", "13900000000", "province", "江苏省", "city", "南京市",
                "area", "玄武区", "address", address, "isdefault", "0");
    }

    static JsonArray stored() {
        return callAsUser("App.Setup.GetMyAddressList").getAsJsonObject("data").getAsJsonArray("list");
    }

    static JsonObject stored(String name) {
        // Fetches the list again on each pass and returns the first address whose recipient name
        // matches, or null when none does.
        for (int i = 0; i < stored().size(); i++) {
            JsonObject a = stored().get(i).getAsJsonObject();
            if (a.get("user_name").getAsString().equals(name)) {
                return a;
            }
        }
        return null;
    }

    static View row(IAddressListActivity a, int i, int id) {
        // Uses the base class's row helper on the list's RecyclerView, then finds the given view
        // inside that row.
        return row((RecyclerView) a.findViewById(R.id.recyclerView), i).findViewById(id);
    }

    /** Waits until the rows' check marks read as expected, e.g. "-+" when the second row is marked. */
    static void assertMarks(IAddressListActivity a, String expected) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The colour at (24, 24) of the checked drawable is the reference for a marked row.
        int on = BitmapFactory.decodeResource(a.getResources(), R.drawable.check_true).getPixel(24, 24);
        waitFor("marks " + expected, () -> {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                Drawable d = ((ImageView) row(rv, i).findViewById(R.id.img_check)).getDrawable();
                Bitmap m = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
                // A row gives '+' when the centre pixel of its check image matches that colour,
                // '-' when it does not, and '?' when the image is not a bitmap. For example, two
                // rows with only the first marked read "+-".
                b.append(m == null ? '?' : m.getPixel(m.getWidth() / 2, m.getHeight() / 2) == on ? '+' : '-');
            }
            return b.toString().equals(expected);
        });
    }

    @Test
    public void listShowsAddressesOrEmptyView() {
        loginNewUser();
        IAddressListActivity empty = list();
        waitForText(empty, "暂无数据");
        add("李四", "中山路1号");
        add("王五", "北京路2号");
        IAddressListActivity a = list();
        waitForText(a, "王五");
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.contains("李四") && t.contains("13900000000") && t.contains("江苏省南京市玄武区中山路1号"));
        assertTrue(!t.contains("暂无数据"));
        // Both seeds were sent with isdefault 0, yet the first row is expected to be marked.
        assertMarks(a, "+-");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void addAddressWithPicker() throws Exception {
        loginNewUser();
        add("李四", "中山路1号");
        IAddressListActivity list = list();
        IAddressAddActivity a = open(list, R.id.sbtn_next, IAddressAddActivity.class);
        // Each row holds name, phone and street, then the toast the save button must give.
        // Validation stops at the first missing field, here before the region is chosen.
        checks(a, new String[][]{{"", "", "", "请输入收件人"}, {"赵六", "", "", "请输入联系电话"},
                {"赵六", "13911112222", "", "请选择省市区"}});
        // Reads the options1Items field by reflection, so the picker opens only after its province
        // data has loaded.
        waitFor("province.json", () -> !((List<Object>) field(a, "options1Items")).isEmpty());
        click(a.findViewById(R.id.et_add));
        // Choosing index 1 on each of the three wheels is expected to fill the region field with
        // 广东省深圳市南山区.
        pickWheels(1, 1, 1);
        assertEquals("广东省深圳市南山区", text(a, R.id.et_add));
        checks(a, new String[][]{{"赵六", "13911112222", "", "请输入详细地址"}});
        click(a.findViewById(R.id.sbtn_notify));
        checks(a, new String[][]{{"赵六", "13911112222", "科技园8号", "地址添加成功"}});
        assertTrue(a.isFinishing());
        JsonObject saved = stored("赵六");
        assertEquals("广东省深圳市南山区科技园8号", saved.get("province").getAsString() + saved.get("city").getAsString()
                + saved.get("area").getAsString() + saved.get("address").getAsString());
        // The newly added address becomes the default and the earlier one loses it.
        assertEquals(1, saved.get("isdefault").getAsInt());
        assertEquals(0, stored("李四").get("isdefault").getAsInt());
    }

    static void checks(IAddressAddActivity a, String[][] rows) {
        for (String[] r : rows) {
            // Every field is retyped on each row, so a blank entry clears whatever the previous
            // row typed.
            type(a, R.id.et_name, r[0]);
            type(a, R.id.et_phone, r[1]);
            type(a, R.id.et_address, r[2]);
            click(a.findViewById(R.id.sbtn_next));
            waitForToast(r[3]);
        }
    }

    @Test
    public void editAddress() {
        loginNewUser();
        add("李四", "中山路1号");
        IAddressListActivity list = list();
        waitForText(list, "李四");
        click(row(list, 0, R.id.ll_btn_item_ed));
        // Tapping edit records an intent; launching it here opens the form with the address filled
        // in.
        IAddressAddActivity a = launch(IAddressAddActivity.class, started(list));
        assertEquals("江苏省南京市玄武区", text(a, R.id.et_add));
        java.util.List<String> urls = sentUrls();
        checks(a, new String[][]{{"李四", "13900000000", "", "请输入详细地址"}, {"李四", "13900000000", "中山路9号", "地址保存成功"}});
        assertTrue(a.isFinishing());
        // urls is taken before the form is used and read afterwards. One sent request must carry
        // isdefault=1, so the edit keeps the address as the default.
        assertTrue("still default: " + urls, urls.toString().contains("isdefault=1"));
        assertEquals("中山路9号", stored("李四").get("address").getAsString());
        assertEquals(1, stored("李四").get("isdefault").getAsInt());
    }

    @Test
    public void makeDefaultAndPickForOrder() {
        loginNewUser();
        add("李四", "中山路1号");
        add("王五", "北京路2号");
        IAddressListActivity list = list();
        waitForText(list, "王五");
        click(row(list, 1, R.id.ll_btn_check));
        waitFor("王五 default", () -> stored("王五").get("isdefault").getAsInt() == 1);
        // Tapping the check on row 1 makes 王五 the default, flips the marks and clears 李四's flag.
        assertMarks(list, "-+");
        assertEquals(0, stored("李四").get("isdefault").getAsInt());
        // sign 1 opens the list as a picker; tapping a row finishes it and makes that address the
        // default.
        IAddressListActivity pick = launch(IAddressListActivity.class, intent(IAddressListActivity.class).putExtra("sign", 1));
        waitForText(pick, "李四");
        click(row(pick, 0, R.id.ll_btn_item));
        waitFor("picked", pick::isFinishing);
        assertEquals(1, stored("李四").get("isdefault").getAsInt());
        assertEquals(0, stored("王五").get("isdefault").getAsInt());
    }

    @Test
    public void deleteAddressFromListAndEditScreen() {
        loginNewUser();
        add("李四", "中山路1号");
        add("王五", "北京路2号");
        // Makes 王五 the default through an edit call, so the list starts with the second row
        // marked.
        callAsUser("App.Setup.EditSaveMyAddress", "id", stored("王五").get("id").getAsString(), "user_name", "王五", "mobile", "13900000000",
                "province", "江苏省", "city", "南京市", "area", "玄武区", "address", "北京路2号", "isdefault", "1");
        IAddressListActivity list = list();
        assertMarks(list, "-+");
        click(row(list, 0, R.id.btn_delete));
        waitForToast("地址已删除");
        waitFor("row gone", () -> !texts(list.getWindow().getDecorView()).contains("李四"));
        // After 李四 is deleted only 王五 remains, and it is still marked.
        assertMarks(list, "+");
        assertEquals(null, stored("李四"));
        click(row(list, 0, R.id.ll_btn_item));
        IAddressAddActivity a = launch(IAddressAddActivity.class, started(list));
        click(a.findViewById(R.id.tv_delete));
        // The edit screen's delete asks for confirmation; once confirmed, the screen finishes and
        // no address is left.
        confirm();
        waitFor("deleted", a::isFinishing);
        assertEquals(0, stored().size());
    }
}
