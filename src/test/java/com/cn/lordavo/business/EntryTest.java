package com.cn.lordavo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.MainActivity;
import com.cn.lordavo.ui.me.FragmentMe;
import com.cn.lordavo.ui.me.activity.AgentAuthActivity;
import com.cn.lordavo.ui.me.activity.ApplyWhiteBarActivity;
import com.cn.lordavo.ui.me.activity.BuyerCertificationActivity;
import com.cn.lordavo.ui.me.activity.IMeAgentActivity;
import com.cn.lordavo.ui.me.activity.IMyEnterpriseActivity;
import com.cn.lordavo.ui.me.activity.IRecruitAuthActivity;
import com.cn.lordavo.ui.me.activity.MyCollectionActivity;
import com.cn.lordavo.ui.me.activity.MyFootPrintActivity;
import com.cn.lordavo.ui.me.activity.MyPostActivity;
import com.cn.lordavo.ui.me.activity.MyStoreActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Where the area's jobs start: the "me" tab's entries, which follow the user's application status. */
public class EntryTest extends BusinessCase {

    static MainActivity meTab() {
        MainActivity m = launch(MainActivity.class, intent(MainActivity.class));
        click(m.findViewById(R.id.layout_me));
        waitFor("user info", () -> {
            for (androidx.fragment.app.Fragment f : m.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentMe && ReflectionHelpers.getField(f, "userInfoBean") != null) return true;
            }
            return false;
        });
        while (started(m) != null) { }
        return m;
    }

    static Intent open(MainActivity m, int id, Class<?> expected) {
        View v = null;
        for (androidx.fragment.app.Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMe) v = f.getView().findViewById(id);
        }
        click(v);
        Intent i = started(m);
        if (expected == null) assertNull(i);
        else assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void newUserIsOfferedTheApplications() throws Exception {
        loginNewUser();
        MainActivity m = meTab();
        open(m, R.id.ll_btn_agent_auth, AgentAuthActivity.class);
        open(m, R.id.ll_white_bar, ApplyWhiteBarActivity.class);
        open(m, R.id.ll_btn_business, BuyerCertificationActivity.class);
        open(m, R.id.ll_btn_recruitment, IRecruitAuthActivity.class);
        open(m, R.id.ll_btn_me_collection, MyCollectionActivity.class);
        open(m, R.id.ll_btn_me_footprint, MyFootPrintActivity.class);
        assertEquals(1, open(m, R.id.ll_btn_release, MyPostActivity.class).getIntExtra("sign", 0));

        callAsUser("App.Person.SubmitAgentAutInfo", "name", "李四", "agent_name", "华北代理", "license_img", "x.png");
        MainActivity again = meTab();
        open(again, R.id.ll_btn_agent_auth, null);
        assertEquals("审核中", toast());
    }

    @Test
    public void approvedUserReachesStoreEnterpriseAndAgency() {
        loginDemo();
        MainActivity m = meTab();
        open(m, R.id.ll_btn_business, MyStoreActivity.class);
        open(m, R.id.ll_btn_recruitment, IMyEnterpriseActivity.class);
        assertEquals(1, open(m, R.id.ll_btn_agent, IMeAgentActivity.class).getIntExtra("sign", 0));
    }
}
