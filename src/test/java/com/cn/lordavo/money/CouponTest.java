/*
 * Drives the coupon screen for a freshly logged-in user. With couponType 1 the screen lists
 * coupons that can be claimed, and claiming the first one twice must succeed and then be refused.
 * The backend's couponcount then reads 1. With couponType 0 the screen shows only that claimed
 * coupon, with no claim button and no lapsed mark.
 */
package com.cn.lordavo.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.activity.MyCouponActivity;

import org.junit.Test;

/** My coupons, browse and claim coupons (MyCouponActivity couponType 0 / 1). */
public class CouponTest extends AppTestCase {

    static MyCouponActivity open(int couponType) {
        return launch(MyCouponActivity.class, intent(MyCouponActivity.class).putExtra("couponType", couponType));
    }

    static RecyclerView rows(MyCouponActivity a) {
        return a.findViewById(R.id.rv_my_coupon);
    }

    @Test
    public void claimCouponThenSeeItInMyCoupons() {
        loginNewUser();
        MyCouponActivity all = open(1);
        waitForText(all, "满500减50 全场通用");
        // A new user sees three coupons to claim, and the first row is the one claimed below.
        assertEquals(3, rows(all).getAdapter().getItemCount());
        View first = rows(all).getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_receive).getVisibility());
        click(first);
        waitForToast("领取成功");
        // Tapping the same row again proves a coupon cannot be claimed twice.
        click(first);
        waitForToast("您已领取过该优惠券");
        assertEquals(1, callAsUser("Person.GetPersonInfo").getAsJsonObject("data").getAsJsonObject("list").get("couponcount").getAsInt());

        MyCouponActivity mine = open(0);
        waitForText(mine, "满500减50 全场通用");
        View row = rows(mine).getChildAt(0);
        // In the user's own list, both the claim button and the lapsed marker are hidden for a
        // coupon that is still valid.
        assertEquals(View.GONE, row.findViewById(R.id.tv_receive).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_is_lapse).getVisibility());
        assertTrue(texts(row).contains("50"));
        click(row);
        // Tapping the row leaves the list at one item.
        assertEquals(1, rows(mine).getAdapter().getItemCount());
    }
}
