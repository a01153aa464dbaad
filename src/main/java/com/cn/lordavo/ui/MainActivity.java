/*
 * Hosts five bottom tabs, swapping fragments inside fragmentContent and recoloring each tab's icon
 * and label to match. initView picks the start tab: a restored tag if there is one, otherwise mall
 * when the launch extra sign is 1, otherwise me. It then either shows a consent dialog built from
 * cached index data or asks the presenter to load that data, and it always requests the flag that
 * shows or hides the recruit tab. Tab clicks go through setSelectedFragment and then
 * setSelectedIcon. Back must be pressed twice within two seconds to finish all activities and end
 * the process.
 */
package com.cn.lordavo.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.IndexInfoBean;
import com.cn.lordavo.ui.bean.IsShowBean;
import com.cn.lordavo.ui.community.FragmentCommunity;
import com.cn.lordavo.ui.education.FragmentEducation;
import com.cn.lordavo.ui.login.IAgreementActivity;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.mall.FragmentMall;
import com.cn.lordavo.ui.me.FragmentMe;
import com.cn.lordavo.ui.recruit.FragmentRecruit;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.SPUtil;
import com.cn.lordavo.view.dialogView.ConfirmDialog;

public class MainActivity extends IBaseActivity<MainView, MainPresenter> implements MainView {
    @BindView(R.id.layout_mall)
    LinearLayout layoutMall;
    @BindView(R.id.layout_education)
    LinearLayout layoutEducation;
    @BindView(R.id.layout_recruit)
    LinearLayout layoutRecruit;
    @BindView(R.id.layout_community)
    LinearLayout layoutCommunity;
    @BindView(R.id.layout_me)
    LinearLayout layoutMe;
    @BindView(R.id.img_mall)
    ImageView imgMall;
    @BindView(R.id.text_mall)
    TextView textMall;
    @BindView(R.id.img_education)
    ImageView imgEducation;
    @BindView(R.id.text_education)
    TextView textEducation;
    @BindView(R.id.img_recruit)
    ImageView imgRecruit;
    @BindView(R.id.text_recruit)
    TextView textRecruit;
    @BindView(R.id.img_community)
    ImageView imgCommunity;
    @BindView(R.id.text_community)
    TextView textCommunity;
    @BindView(R.id.img_me)
    ImageView imgMe;
    @BindView(R.id.text_me)
    TextView textMe;
    @BindView(R.id.fragmentContent)
    FrameLayout fragmentContent;

    /**
     * Time in ms of the last back press that showed the exit toast. Because it starts at 0, the
     * first press always falls outside the two-second window.
     */
    private long exitTime = 0;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Each tab has a selected (true) and an unselected (false) icon; clearSelection applies the
     * false ones and setSelectedIcon then swaps in one true one.
     */
    @BindDrawable(R.drawable.main_mall_true)
    Drawable main_mall_true;
    @BindDrawable(R.drawable.main_mall_false)
    Drawable main_mall_false;
    @BindDrawable(R.drawable.main_education_true)
    Drawable main_education_true;
    @BindDrawable(R.drawable.main_education_false)
    Drawable main_education_false;
    @BindDrawable(R.drawable.main_recruit_true)
    Drawable main_recruit_true;
    @BindDrawable(R.drawable.main_recruit_false)
    Drawable main_recruit_false;
    @BindDrawable(R.drawable.main_community_true)
    Drawable main_community_true;
    @BindDrawable(R.drawable.main_community_false)
    Drawable main_community_false;
    @BindDrawable(R.drawable.main_me_true)
    Drawable main_me_true;
    @BindDrawable(R.drawable.main_me_false)
    Drawable main_me_false;

    /**
     * normalColor goes on every label in clearSelection, and selectedColor goes on the chosen
     * tab's label only.
     */
    @BindColor(R.color.main_index_text)
    int normalColor;
    @BindColor(R.color.main_color)
    int selectedColor;


    /**
     * Each fragment field stays null until its tab is first selected, or until initView finds the
     * fragment by tag after recreation. showFragment and setSelectedFragment treat null as "not
     * yet added".
     */
    private FragmentManager fragmentManager;
    private FragmentMall mall;
    private FragmentEducation education;
    private FragmentRecruit recruit;
    private FragmentCommunity community;
    private FragmentMe me;

    /**
     * Starts as the launch extras. A click on the second agreement link reassigns it.
     */
    Bundle bundle;

    /**
     * Tag of the tab currently shown. showFragment sets it, and onViewClicked compares against it
     * so that clicking the current tab does not rebuild it.
     */
    private String selectedFragmentTag;
    /**
     * These strings serve both as fragment manager tags and as switch keys, so restored fragments
     * are found only while both uses stay identical.
     */
    private final String TAG_FRAGMENT_MALL = "mall";
    private final String TAG_FRAGMENT_EDUCATION = "education";
    private final String TAG_FRAGMENT_RECUIT = "recruit";
    private final String TAG_FRAGMENT_COMMUNITY = "community";
    private final String TAG_FRAGMENT_ME = "me";

    /**
     * Read from the launch extras. When no restored tag exists, 1 opens the mall tab and any other
     * value, including the default 0, opens the me tab.
     */
    int sign = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public Context _getContext() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Extras may be null when the activity is started without any; sign then stays 0.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            sign = bundle.getInt("sign");
        }
        initDrawable();
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already re-added the fragments, so they are
        // looked up by tag. Creating new ones instead would stack duplicates in the container.
        if (savedInstanceState != null) {
            mall = (FragmentMall) fragmentManager.findFragmentByTag(TAG_FRAGMENT_MALL);
            education = (FragmentEducation) fragmentManager.findFragmentByTag(TAG_FRAGMENT_EDUCATION);
            recruit = (FragmentRecruit) fragmentManager.findFragmentByTag(TAG_FRAGMENT_RECUIT);
            community = (FragmentCommunity) fragmentManager.findFragmentByTag(TAG_FRAGMENT_COMMUNITY);
            me = (FragmentMe) fragmentManager.findFragmentByTag(TAG_FRAGMENT_ME);
            // A missing "tag" entry yields null, which TextUtils.isEmpty below treats like an
            // empty string.
            selectedFragmentTag = savedInstanceState.getString("tag");
        }
        // Example: with no saved state and no extras, sign is 0, so TAG_FRAGMENT_ME is chosen.
        if (TextUtils.isEmpty(selectedFragmentTag)) {
            if (sign == 1) {
                selectedFragmentTag = TAG_FRAGMENT_MALL;
            } else {
                selectedFragmentTag = TAG_FRAGMENT_ME;
            }
        }
        // The fragment is switched first and the icons second; setSelectedIcon only repaints and
        // keeps no state of its own.
        setSelectedFragment(selectedFragmentTag);
        setSelectedIcon(selectedFragmentTag);


        // With cached index data the consent prompt can be built right away. Otherwise the
        // presenter is asked to load the data, and onIndexInfoSuccess builds the same prompt.
        if(LoginHelper.getIndexInfoData()!=null) {
            // The prompt is skipped once is_App holds "1", which only the accept button writes.
            if (!SPUtil.getString("is_App").equals("1")) {
                // A single dialog instance is created lazily and shared with onIndexInfoSuccess.
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(getMe());
                }
                // Not cancelable, so back or an outside tap cannot close it; the user must accept
                // or decline.
                confirmDialog.setCancelable(false);
                confirmDialog.getTv_btn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Accepting persists the choice, so later launches skip the prompt.
                        SPUtil.saveString("is_App", "1");
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getTv_btn_no().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Declining closes every activity through finishAll and then ends the
                        // app's own process.
                        confirmDialog.dismiss();
                        finishAll();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        Runtime.getRuntime().gc();
                    }
                });

                // Span offsets count from the first non-blank character because of trim(). The
                // trimmed text must be at least 72 characters long, or setSpan throws
                // IndexOutOfBoundsException.
                SpannableString spannableString = new SpannableString(confirmDialog.getTv_content().getText().toString().trim());
                // Characters 59 to 64 (end 65 is exclusive) become a link that opens
                // IAgreementActivity with sign 3.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("sign", 3);
                        $startActivity(IAgreementActivity.class, bundle);
                    }

                    // Draws the link in main_color and removes the underline ClickableSpan adds by
                    // default.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        //setColor 设置文本颜色
                        ds.setColor(ContextCompat.getColor(getMe(), R.color.main_color));
                        //setUnderlineText  设置下划线
                        ds.setUnderlineText(false);
                    }
                }, 59, 65, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // Characters 66 to 71 open IAgreementActivity with sign 2. Unlike the first span,
                // this click assigns the bundle field, replacing the launch extras it held; sign
                // was read from them earlier.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        bundle = new Bundle();
                        bundle.putInt("sign", 2);
                        $startActivity(IAgreementActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        //setColor 设置文本颜色
                        ds.setColor(ContextCompat.getColor(getMe(), R.color.main_color));
                        //setUnderlineText  设置下划线
                        ds.setUnderlineText(false);
                    }
                }, 66, 72, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                confirmDialog.getTv_content().setText(spannableString);
                // LinkMovementMethod routes taps on the TextView to the ClickableSpans; without it
                // the spans are only colored and never clicked.
                confirmDialog.getTv_content().setMovementMethod(LinkMovementMethod.getInstance());
                confirmDialog.show();
            }
        }else{
           // Loads the index data when none is cached; the consent prompt then comes from
           // onIndexInfoSuccess.
           mPresenter.onIndexInfoData();
        }

        // Requested on every start, whichever branch ran above; the result sets the recruit tab's
        // visibility in onMainIsShowSuccess.
        mPresenter.onMainIsShowData();
    }

    /**
     * Sets each of the ten tab drawables' bounds to its minimum size, anchored at 0,0. This runs
     * in initView before setSelectedIcon first applies any of them.
     */
    private void initDrawable() {
        main_mall_true.setBounds(0, 0, main_mall_true.getMinimumWidth(), main_mall_true.getMinimumHeight());
        main_mall_false.setBounds(0, 0, main_mall_false.getMinimumWidth(), main_mall_false.getMinimumHeight());
        main_education_true.setBounds(0, 0, main_education_true.getMinimumWidth(), main_education_true.getMinimumHeight());
        main_education_false.setBounds(0, 0, main_education_false.getMinimumWidth(), main_education_false.getMinimumHeight());
        main_recruit_true.setBounds(0, 0, main_recruit_true.getMinimumWidth(), main_recruit_true.getMinimumHeight());
        main_recruit_false.setBounds(0, 0, main_recruit_false.getMinimumWidth(), main_recruit_false.getMinimumHeight());
        main_community_true.setBounds(0, 0, main_community_true.getMinimumWidth(), main_community_true.getMinimumHeight());
        main_community_false.setBounds(0, 0, main_community_false.getMinimumWidth(), main_community_false.getMinimumHeight());
        main_me_true.setBounds(0, 0, main_me_true.getMinimumWidth(), main_me_true.getMinimumHeight());
        main_me_false.setBounds(0, 0, main_me_false.getMinimumWidth(), main_me_false.getMinimumHeight());
    }

    /**
     * Adds the fragment to fragmentContent under its tag, which is how initView finds it after
     * recreation. commit() is asynchronous, but showFragment commits its transaction after this
     * one, and the manager runs them in that order.
     */
    private void addFragment(Fragment fragment, String fragmentTag) {
        fragmentManager.beginTransaction().add(R.id.fragmentContent, fragment, fragmentTag).commit();
    }

    /**
     * Hides every fragment created so far and shows the target, all in one transaction. Even
     * though the target is also in the hide list, the later show leaves it visible, so only one of
     * the five ends up shown.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mall != null) {
            transaction.hide(mall);
        }
        if (education != null) {
            transaction.hide(education);
        }
        if (recruit != null) {
            transaction.hide(recruit);
        }
        if (community != null) {
            transaction.hide(community);
        }
        if (me != null) {
            transaction.hide(me);
        }
        transaction.show(fragment).commit();
        // The tag comes from the fragment itself: either the one given in addFragment or the one
        // kept by the restored manager.
        selectedFragmentTag = fragment.getTag();
    }

    /**
     * Creates a tab's fragment only on its first selection, then shows it. A tag matching no case
     * changes nothing. A null tag makes the String switch throw NullPointerException.
     */
    private void setSelectedFragment(String fragmentTag) {
        switch (fragmentTag) {
            case TAG_FRAGMENT_MALL:
                if (mall == null) {
                    mall = new FragmentMall();
                    addFragment(mall, TAG_FRAGMENT_MALL);
                }
                showFragment(mall);
                break;
            case TAG_FRAGMENT_EDUCATION:
                if (education == null) {
                    education = new FragmentEducation();
                    addFragment(education, TAG_FRAGMENT_EDUCATION);
                }
                showFragment(education);
                break;
            case TAG_FRAGMENT_RECUIT:
                if (recruit == null) {
                    recruit = new FragmentRecruit();
                    addFragment(recruit, TAG_FRAGMENT_RECUIT);
                }
                showFragment(recruit);
                break;
            case TAG_FRAGMENT_COMMUNITY:
                if (community == null) {
                    community = new FragmentCommunity();
                    addFragment(community, TAG_FRAGMENT_COMMUNITY);
                }
                showFragment(community);
                break;
            case TAG_FRAGMENT_ME:
                if (me == null) {
                    me = new FragmentMe();
                    addFragment(me, TAG_FRAGMENT_ME);
                }
                showFragment(me);
                break;
        }
    }

    /**
     * All five tab layouts share this handler; view.getId() tells them apart.
     */
    @OnClick({R.id.layout_mall, R.id.layout_education, R.id.layout_recruit, R.id.layout_community, R.id.layout_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_mall:
                // Clicking the mall tab while it is already shown posts RxBusBean with id 11 and
                // sign 11 instead of switching. The other tabs ignore a repeat click.
                if (!TAG_FRAGMENT_MALL.equals(selectedFragmentTag)) {
                    setSelectedFragment(TAG_FRAGMENT_MALL);
                    setSelectedIcon(TAG_FRAGMENT_MALL);
                }else{
                    RxBus.getDefault().post(new RxBusBean(11,11));
                }
                break;
            case R.id.layout_education:
                if (!TAG_FRAGMENT_EDUCATION.equals(selectedFragmentTag)) {
                    setSelectedFragment(TAG_FRAGMENT_EDUCATION);
                    setSelectedIcon(TAG_FRAGMENT_EDUCATION);
                }
                break;
            case R.id.layout_recruit:
                if (!TAG_FRAGMENT_RECUIT.equals(selectedFragmentTag)) {
                    setSelectedFragment(TAG_FRAGMENT_RECUIT);
                    setSelectedIcon(TAG_FRAGMENT_RECUIT);
                }

                break;
            case R.id.layout_community:
                if (!TAG_FRAGMENT_COMMUNITY.equals(selectedFragmentTag)) {
                    setSelectedFragment(TAG_FRAGMENT_COMMUNITY);
                    setSelectedIcon(TAG_FRAGMENT_COMMUNITY);
                }
                break;
            case R.id.layout_me:
                // The me tab needs a login. Without one, LoginActivity is opened and the current
                // tab, tag and icons stay unchanged.
                if(LoginHelper.isLogin()){
                    if (!TAG_FRAGMENT_ME.equals(selectedFragmentTag)) {
                        setSelectedFragment(TAG_FRAGMENT_ME);
                        setSelectedIcon(TAG_FRAGMENT_ME);
                    }
                }else {
                    $startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Resets all five tabs to the unselected icon and normal label color.
     */
    private void clearSelection() {
        imgMall.setImageDrawable(main_mall_false);
        imgEducation.setImageDrawable(main_education_false);
        imgRecruit.setImageDrawable(main_recruit_false);
        imgCommunity.setImageDrawable(main_community_false);
        imgMe.setImageDrawable(main_me_false);
        textMall.setTextColor(normalColor);
        textEducation.setTextColor(normalColor);
        textRecruit.setTextColor(normalColor);
        textCommunity.setTextColor(normalColor);
        textMe.setTextColor(normalColor);
    }

    /**
     * Calls clearSelection first, so only the chosen tab ends up highlighted. A tag matching no
     * case leaves every tab unselected.
     */
    public void setSelectedIcon(String tag) {
        clearSelection();
        switch (tag) {
            case TAG_FRAGMENT_MALL:
                imgMall.setImageDrawable(main_mall_true);
                textMall.setTextColor(selectedColor);
                break;
            case TAG_FRAGMENT_EDUCATION:
                imgEducation.setImageDrawable(main_education_true);
                textEducation.setTextColor(selectedColor);
                break;
            case TAG_FRAGMENT_RECUIT:
                imgRecruit.setImageDrawable(main_recruit_true);
                textRecruit.setTextColor(selectedColor);
                break;
            case TAG_FRAGMENT_COMMUNITY:
                imgCommunity.setImageDrawable(main_community_true);
                textCommunity.setTextColor(selectedColor);
                break;
            case TAG_FRAGMENT_ME:
                imgMe.setImageDrawable(main_me_true);
                textMe.setTextColor(selectedColor);
                break;
        }
    }

    /**
     * Double-press exit, for example: a press at 10,000 ms shows the toast; a press at 11,500 is
     * 1,500 ms later, under 2000, so the app exits; a press at 12,100 instead is 2,100 ms later,
     * so it toasts again and restarts the window.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - exitTime) < 2000) {
            super.onBackPressed();
            finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            Runtime.getRuntime().gc();
        } else {
            RxToast.success("再按一次退出程序");
            // Only a toast-showing press moves the window start, so the two presses being compared
            // are always consecutive.
            exitTime = currentTime;
        }
    }

    /**
     * Created lazily by whichever of initView or onIndexInfoSuccess shows the prompt first, then
     * reused; each showing sets its listeners again.
     */
    ConfirmDialog confirmDialog;

    @Override
    public void onError(String message) {

    }

    /**
     * Stores the loaded bean under user_info, then shows the same consent prompt as initView
     * unless is_App is "1".
     */
    @Override
    public void onIndexInfoSuccess(IndexInfoBean bean) {
        SPUtil.saveObjectToShare("user_info", bean);
        if (!SPUtil.getString("is_App").equals("1")) {
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(getMe());
            }
            confirmDialog.setCancelable(false);
            confirmDialog.getTv_btn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SPUtil.saveString("is_App", "1");
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.getTv_btn_no().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                    finishAll();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    Runtime.getRuntime().gc();
                }
            });

            // The same offsets as in initView apply here, so the trimmed content must again reach
            // 72 characters.
            SpannableString spannableString = new SpannableString(confirmDialog.getTv_content().getText().toString().trim());
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sign", 3);
                    $startActivity(IAgreementActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    //setColor 设置文本颜色
                    ds.setColor(ContextCompat.getColor(getMe(), R.color.main_color));
                    //setUnderlineText  设置下划线
                    ds.setUnderlineText(false);
                }
            }, 59, 65, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // As in initView, this click replaces the bundle field rather than using a local.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    bundle = new Bundle();
                    bundle.putInt("sign", 2);
                    $startActivity(IAgreementActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    //setColor 设置文本颜色
                    ds.setColor(ContextCompat.getColor(getMe(), R.color.main_color));
                    //setUnderlineText  设置下划线
                    ds.setUnderlineText(false);
                }
            }, 66, 72, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            confirmDialog.getTv_content().setText(spannableString);
            confirmDialog.getTv_content().setMovementMethod(LinkMovementMethod.getInstance());
            confirmDialog.show();
        }
    }

    @Override
    public void onMainIsShowSuccess(IsShowBean bean) {
        // An is_show of 0 sets the recruit tab to GONE, which takes no layout space. Any other
        // value makes it visible again.
        if(bean.getData().getList().getIs_show()==0){
            layoutRecruit.setVisibility(View.GONE);
        }else{
            layoutRecruit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReLoggedIn(String code) {

    }
}
