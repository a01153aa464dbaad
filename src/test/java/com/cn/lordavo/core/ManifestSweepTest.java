package com.cn.lordavo.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.base.MyApplication;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.community.bean.TypeBean;
import com.cn.lordavo.ui.login.bean.LoginBean;
import com.cn.lordavo.ui.me.bean.ShopCartBean;
import com.cn.lordavo.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Every activity of the manifest opens with the extras its callers give (as the demo user, whose seed owns the ids). */
public class ManifestSweepTest extends AppTestCase {

    private static final String IMG = "http://test.app.example:90/static/goods1a.png";
    private static final String[] EXTRAS = {
            "ICommunitysDetailsActivity id=1", "IEducationInformationDetailsActivity id=1", "IEducationVideoDetailsActivity id=1",
            "IAgreementActivity sign=1", "LoginActivity sign=1", "HomeShopInfoListActivity type=4 title:s=猜你喜欢",
            "AddCommentActivity orderid=501 goodsid=1 goodsImg:s=" + IMG + " goodsTitle:s=宠康幼犬粮 goodsPrice:s=89.00",
            "CommentListActivity goodsid=1 goodsImg:s=" + IMG + " goodsTitle:s=宠康幼犬粮 goodsPrice:s=89.00",
            "ICommodityDetailsActivity goodsid=1", "INoticesDetailsActivity id=1", "IPayDetailsActivity orderid:s=501",
            "ISearchListActivity key:s=粮 sign=1", "ITypesActivity id=1 position=0", "ImgActivity url:s=" + IMG,
            "ISubOrderDetailsActivity title:s=宠康幼犬粮 thumb:s=" + IMG + " markeprice:s=89.0 markepriceIn:s=89.00 num=1 goodsid=1"
                    + " optionId=101 specsStr:s=鸡肉味 full_str:s= Buyer_status=0 Is_agent=0",
            "IAddPositionActivity sign=1", "IAddressAddActivity sign=1", "IAddressListActivity sign=1", "ILogisticsActivity orderid=501",
            "IMeAgentActivity sign=1", "IMeAgentOrderActivity sign=1", "IMeAgentSalesmanListActivity sign=1",
            "IMeAgentSalesmanItemListActivity salesid=1", "IMeAgentStoreListActivity sign=1 salesid=0", "IOrdersActivity sign=0",
            "IOrdersDetailsActivity orderid=501", "IRightsProtectionActivity orderid=501 money:d=89", "ISetActivity isSetPay=1 isAuth=0",
            "MyCouponActivity couponType=0", "MyPostActivity sign=1", "PointsDetailsActivity credit:s=0 total_credit:d=0",
            "ShopCartActivity Buyer_status=0 Is_agent=0", "ShopCartOrderActivity goodsIds:s=1 Buyer_status=0 Is_agent=0",
            "IEducationExperienceAddActivity resumeid=1 sign=1", "IEducationExperienceListActivity resumeid=1",
            "ITrainExperienceAddActivity resumeid=1 sign=1", "ITrainExperienceListActivity resumeid=1",
            "IWorkExperienceAddActivity resumeid=1 sign=1", "IWorkExperienceListActivity resumeid=1", "IUserInfoActivity resumeid=1",
            "IEnterpriseInfoListActivity company_id:s=1", "IRecruitLookforJobDetailsActivity jobid=1 company_id=1",
            "IRecruitLookforTalentDetailsActivity resumeid=1",
    };

    private static Bundle extras(String name) {
        Bundle b = new Bundle();
        for (String spec : EXTRAS) {
            String[] t = spec.split(" ");
            if (!t[0].equals(name)) {
                continue;
            }
            for (int i = 1; i < t.length; i++) {
                String k = t[i].substring(0, t[i].indexOf('=')), v = t[i].substring(t[i].indexOf('=') + 1);
                if (k.endsWith(":s")) {
                    b.putString(k.substring(0, k.length() - 2), v);
                } else if (k.endsWith(":d")) {
                    b.putDouble(k.substring(0, k.length() - 2), Double.parseDouble(v));
                } else {
                    b.putInt(k, Integer.parseInt(v));
                }
            }
        }
        if (name.equals("ICommunitysAddActivity")) {
            b.putSerializable("typeBean", new Gson().fromJson(call("App.Community.GetTypeList"), TypeBean.class));
        } else if (name.equals("ShopCartOrderActivity")) {
            b.putSerializable("mIsGoods", (Serializable) new Gson().fromJson("[{\"id\":1,\"goodsid\":1,\"image\":\"" + IMG
                    + "\",\"title\":\"宠康幼犬粮\",\"optiontitle\":\"鸡肉味\",\"price\":\"89.00\",\"total\":1,\"isvalid\":1}]",
                    new TypeToken<ArrayList<ShopCartBean.DataBean.ListBean.InfoBean>>() { }.getType()));
        }
        return b;
    }

    private static void demoLogin() {
        prefs().edit().putBoolean(LoginHelper.IS_DEBUG, true).commit();
        JsonObject r = call("User.PasswordLogin", "mobile", "13800000000", "pwd", PWD);
        LoginBean bean = new Gson().fromJson(r, LoginBean.class);
        SPUtil.saveObjectToShare("user_login", bean);
        SPUtil.saveString("isLogin", "1");
        SPUtil.saveString("user_openid", bean.getData().getList().getOpenid());
        SPUtil.saveString("user_token", bean.getData().getList().getToken());
    }

    @Test
    public void everyActivityOpensWithItsCallersExtras() throws Exception {
        Context c = MyApplication.getContext();
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : c.getPackageManager().getPackageInfo(c.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            if (!LoginHelper.isLogin()) {
                demoLogin();
            }
            try {
                Activity a = Robolectric.buildActivity(type, new Intent(c, type).putExtras(extras(type.getSimpleName()))).setup().get();
                if (a instanceof LifecycleOwner) {
                    assertEquals(Lifecycle.State.RESUMED, ((LifecycleOwner) a).getLifecycle().getCurrentState());
                }
                long end = System.currentTimeMillis() + 800;
                while (System.currentTimeMillis() < end) {
                    idle();
                    Thread.sleep(20);
                }
            } catch (Throwable e) {
                failed.add(type.getSimpleName() + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
