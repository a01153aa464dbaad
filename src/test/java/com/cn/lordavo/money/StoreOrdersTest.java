/*
 * Builds an agent-placed order across two accounts through backend calls, then views it as the
 * agent. The first login becomes an agent, and its id is found in the agent list by the submitted
 * merchant name. A second login places an order for goods 3 naming that agent. The saved
 * credentials are then swapped back, so IMeAgentOrderActivity loads the agent's orders.
 */
package com.cn.lordavo.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.activity.IMeAgentOrderActivity;
import com.cn.lordavo.utils.SPUtil;
import com.google.gson.JsonElement;

import org.junit.Test;

/** An agent sees the orders placed through it (IMeAgentOrderActivity, list fragments per status). */
public class StoreOrdersTest extends AppTestCase {

    @Test
    public void agentSeesOrdersPlacedThroughIt() throws Exception {
        String agentPhone = loginNewUser();
        // The agent's openid and token are kept here, because the second loginNewUser replaces
        // them in SPUtil.
        String openid = SPUtil.getString("user_openid"), token = SPUtil.getString("user_token");
        String name = "代理" + agentPhone;
        callAsUser("Person.SubmitAgentAutInfo", "agent_name", name, "license_img", "x.png");
        // The pause comes before the agent list is read. If no entry's merchname equals the
        // submitted name, agentId stays null and the order below names no agent.
        Thread.sleep(3200);
        callAsUser("Person.GetPersonInfo");
        String agentId = null;
        for (JsonElement e : callAsUser("Buyer.getAgentList").getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("info")) {
            if (name.equals(e.getAsJsonObject().get("merchname").getAsString())) agentId = e.getAsJsonObject().get("id").getAsString();
        }

        // This second account is the buyer.
        loginNewUser();
        callAsUser("Setup.AddMyAddress", "user_name", "李四", "mobile", "13900000000", "province", "广东省", "address", "科技路2号");
        String addressId = callAsUser("Setup.GetMyAddressList").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        // role 2 with dailiid attributes a single unit of goods 3 to the agent found above.
        callAsUser("HomePage.SubmitOrderInfo", "addressid", addressId, "goodsid", "3", "optionid", "0", "total", "1", "role", "2", "dailiid", agentId);

        SPUtil.saveString("user_openid", openid);
        SPUtil.saveString("user_token", token);
        IMeAgentOrderActivity a = launch(IMeAgentOrderActivity.class, intent(IMeAgentOrderActivity.class));
        // 49.90 is what goods 3 costs once freight is added, as the WalletTest purchase also
        // shows.
        waitForText(a, "实付: ￥ 49.90");
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("待付款", "广东省科技路2号", "萌爪鸡肉干 400g")));
        // tv_num shows one order in the first (awaiting payment) tab.
        assertEquals("1", ((android.widget.TextView) a.findViewById(R.id.tv_num)).getText().toString());
        View row = ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(0);
        // A long press on the address block copies the consignee, phone and joined address in the
        // exact format asserted below.
        row.findViewById(R.id.ll_btn_address).performLongClick();
        waitForToast("复制成功");
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("收货人:李四; 收货人手机号:13900000000; 收货人地址:广东省科技路2号", cb.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
