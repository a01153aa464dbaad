/*
 * Checks that the "me" tab's entries for store, enterprise and agency open the matching screens
 * for the demo user. meTab opens MainActivity on that tab, waits until its fragment holds user
 * info, then drains any intents already started. open then clicks one entry and compares the next
 * started intent with the expected class, or expects no intent at all when expected is null.
 */
package com.cn.lordavo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.MainActivity;
import com.cn.lordavo.ui.me.FragmentMe;
import com.cn.lordavo.ui.me.activity.IMeAgentActivity;
import com.cn.lordavo.ui.me.activity.IMyEnterpriseActivity;
import com.cn.lordavo.ui.me.activity.MyStoreActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Where the area's jobs start: the "me" tab's entries, which follow the user's application status. */
public class EntryTest extends BusinessCase {

    /**
     * The entries depend on the user's status, so tests must wait for userInfoBean before
     * clicking.
     */
    static MainActivity meTab() {
        MainActivity m = launch(MainActivity.class, intent(MainActivity.class));
        click(m.findViewById(R.id.layout_me));
        waitFor("user info", () -> {
            for (androidx.fragment.app.Fragment f : m.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentMe && ReflectionHelpers.getField(f, "userInfoBean") != null) return true;
            }
            return false;
        });
        // started() is drained until null so that each open() sees only the intent its own click
        // starts.
        while (started(m) != null) { }
        return m;
    }

    /**
     * When several FragmentMe instances exist, the last one found supplies the view.
     */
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
    public void approvedUserReachesStoreEnterpriseAndAgency() {
        loginDemo();
        MainActivity m = meTab();
        open(m, R.id.ll_btn_business, MyStoreActivity.class);
        open(m, R.id.ll_btn_recruitment, IMyEnterpriseActivity.class);
        // The agent entry passes sign 1, the value AgentStoreTest launches the agent screen with.
        assertEquals(1, open(m, R.id.ll_btn_agent, IMeAgentActivity.class).getIntExtra("sign", 0));
    }
}
