package com.cn.lordavo.business;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.community.fragment.ICommunitysFragment;
import com.cn.lordavo.ui.me.activity.MyPostActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** P23: my posts, and a member's posts, one tab per post category. */
public class MyPostTest extends BusinessCase {

    static List<String> tab(MyPostActivity a, int type) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ICommunitysFragment && (int) ReflectionHelpers.getField(f, "index") == type && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
                rv.measure(0, 0);
                rv.layout(0, 0, 1000, 5000);
                return texts(rv);
            }
        }
        return java.util.Collections.emptyList();
    }

    @Test
    public void myPostsByCategory() {
        loginNewUser();
        callAsUser("App.Community.SubmitPostComma", "type", "2", "title", "猫咪不吃饭", "content", "怎么办", "images", "");
        MyPostActivity a = launch(MyPostActivity.class, intent(MyPostActivity.class).putExtra("sign", 1));
        waitForText(a, "求助问答");
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("养宠日常") && t.contains("经验分享"));
        waitFor("my post", () -> tab(a, 2).contains("猫咪不吃饭"));
        waitFor("empty category", () -> tab(a, 1).contains("暂无数据"));
    }

    @Test
    public void membersPosts() {
        loginNewUser();
        MyPostActivity a = launch(MyPostActivity.class, intent(MyPostActivity.class).putExtra("sign", 2).putExtra("memid", 1));
        waitFor("member's post", () -> tab(a, 1).contains("我家猫咪的一天"));
        assertTrue(!tab(a, 1).contains("驱虫经验"));
    }
}
