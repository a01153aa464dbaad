/*
 * Walks each application form from empty to submitted. The test clicks submit, checks the toast
 * naming the next missing input, supplies that input and repeats. It finishes by waiting for the
 * success toast, a finishing screen and a status field of 1 in person info. deliver only starts an
 * upload, while pick also waits for the uploaded URL. waitForReplies comes before a submit whose
 * check relies on uploads started by deliver.
 */
package com.cn.lordavo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.activity.AgentAuthActivity;
import com.cn.lordavo.ui.me.activity.ApplyWhiteBarActivity;
import com.cn.lordavo.ui.me.activity.BuyerCertificationActivity;
import com.cn.lordavo.ui.me.activity.IPetHospitalActivity;
import com.cn.lordavo.ui.me.activity.IPetShopActivity;
import com.cn.lordavo.ui.me.activity.IRecruitAuthActivity;

import org.junit.Test;

/** Agent, white-bar credit, pet-shop, pet-hospital and company applications. */
public class CertificationTest extends BusinessCase {

    @Test
    public void applyToBeAnAgent() throws Exception {
        loginNewUser();
        AgentAuthActivity a = launch(AgentAuthActivity.class, intent(AgentAuthActivity.class));
        click(a.findViewById(R.id.sbtn_next));
        // The agent form validates the name before any other field.
        assertEquals("请输入姓名", toast());
        type(a, R.id.et_name, "李四");
        type(a, R.id.et_mobile, "13900000001");
        type(a, R.id.et_idcard, "440300199001010011");
        type(a, R.id.et_agent_name, "华北代理");
        type(a, R.id.et_license_num, "91110000MA0000001");
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请上传营业执照", toast());
        // The licence upload (photo 1) is only started, the permit (photo 2) is awaited, and
        // waitForReplies lets the licence reply land too, so the next missing item becomes the ID
        // card's back side.
        deliver(a, AgentAuthActivity.CHOOSE_PHOTO_1);
        pick(a, AgentAuthActivity.CHOOSE_PHOTO_2, "xk_img");
        waitForReplies();
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请上传身份证反面", toast());
        pick(a, AgentAuthActivity.CHOOSE_PHOTO_3, "sfz_fimg");
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请上传身份证正面", toast());
        pick(a, AgentAuthActivity.CHOOSE_PHOTO_4, "sfz_zimg");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("提交成功，请等待审核");
        assertTrue(a.isFinishing());
        // Status 1 is what person info reports right after submitting, before any review.
        assertEquals(1, info().get("agent_status").getAsInt());
    }

    @Test
    public void applyForWhiteBarCredit() throws Exception {
        loginNewUser();
        ApplyWhiteBarActivity a = launch(ApplyWhiteBarActivity.class, intent(ApplyWhiteBarActivity.class));
        type(a, R.id.et_name, "李四");
        type(a, R.id.et_phone, "13900000001");
        click(a.findViewById(R.id.tv_apply));
        assertEquals("请输入身份证号", toast());
        type(a, R.id.et_id_card, "440300199001010011");
        click(a.findViewById(R.id.tv_apply));
        // On this form the missing-photo toast is just the label of the missing ID side.
        assertEquals("身份证正面", toast());
        pick(a, ApplyWhiteBarActivity.CHOOSE_PHOTO_1, "sfz_zimg");
        click(a.findViewById(R.id.tv_apply));
        assertEquals("身份证反面", toast());
        pick(a, ApplyWhiteBarActivity.CHOOSE_PHOTO_2, "sfz_fimg");
        click(a.findViewById(R.id.tv_apply));
        waitForToast("申请已提交，请等待审核");
        assertTrue(a.isFinishing());
        assertEquals(1, info().get("white_status").getAsInt());
    }

    @Test
    public void certifyPetShop() throws Exception {
        loginNewUser();
        BuyerCertificationActivity b = launch(BuyerCertificationActivity.class, intent(BuyerCertificationActivity.class));
        click(b.findViewById(R.id.ll_btn_pet_shop));
        // The chooser only starts an intent, so the test launches the shop form itself; a
        // successful submit later finishes both the form and the chooser.
        assertEquals(IPetShopActivity.class.getName(), started(b).getComponent().getClassName());
        IPetShopActivity a = launch(IPetShopActivity.class, intent(IPetShopActivity.class));
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请输入姓名", toast());
        type(a, R.id.et_shop_owner, "李四");
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请输入店铺名称", toast());
        type(a, R.id.et_shop_name, "旺财宠物店");
        type(a, R.id.et_license_num, "91110000MA0000002");
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请选择地址", toast());
        pickArea(a);
        // Confirming the picker's first entries yields exactly this province, city and area text.
        assertEquals("江苏省南京市玄武区", ((android.widget.TextView) a.findViewById(R.id.tv_address)).getText().toString());
        type(a, R.id.et_address, "中山路1号");
        // These forms use request codes 1001 to 1004 literally; only 1002, 1003 and 1004 are
        // awaited through their fields.
        deliver(a, 1001);
        pick(a, 1002, "shop_img");
        waitForReplies();
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请上传身份证反面", toast());
        pick(a, 1003, "sfz_fimg");
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请上传身份证正面", toast());
        pick(a, 1004, "sfz_zimg");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("提交成功，请等待审核");
        assertTrue(a.isFinishing());
        // Submitting the shop form also closes the certification chooser it came from.
        assertTrue(b.isFinishing());
        assertEquals(1, info().get("buyer_status").getAsInt());
    }

    @Test
    public void certifyPetHospital() throws Exception {
        loginNewUser();
        IPetHospitalActivity a = launch(IPetHospitalActivity.class, intent(IPetHospitalActivity.class));
        type(a, R.id.et_shop_owner, "李四");
        type(a, R.id.et_shop_name, "旺财宠物医院");
        type(a, R.id.et_license_num, "91110000MA0000003");
        pickArea(a);
        type(a, R.id.et_address, "中山路2号");
        // Six pictures go in under codes 1001 to 1006. After the fourth (i == 3, code 1004) submit
        // still asks for the treatment permit, so that permit isn't among the first four codes.
        for (int i = 0; i < 6; i++) {
            deliver(a, 1001 + i);
            if (i == 3) {
                waitForReplies();
                click(a.findViewById(R.id.sbtn_next));
                assertEquals("请上传诊疗许可证", toast());
            }
        }
        waitForReplies();
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("提交成功，请等待审核");
        assertTrue(a.isFinishing());
        assertEquals(1, info().get("buyer_status").getAsInt());
    }

    @Test
    public void authorizeCompanyForRecruitment() throws Exception {
        loginNewUser();
        IRecruitAuthActivity a = launch(IRecruitAuthActivity.class, intent(IRecruitAuthActivity.class));
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请输入公司全称", toast());
        type(a, R.id.et_company_name, "旺财宠物有限公司");
        type(a, R.id.et_company_owner, "李四");
        type(a, R.id.et_license_num, "91110000MA0000004");
        pickArea(a);
        type(a, R.id.et_address, "中山路3号");
        type(a, R.id.et_desc, "宠物连锁");
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请上传营业执照", toast());
        deliver(a, IRecruitAuthActivity.CHOOSE_PHOTO_1);
        pick(a, IRecruitAuthActivity.CHOOSE_PHOTO_2, "company_img");
        waitForReplies();
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("提交成功，请等待审核");
        assertTrue(a.isFinishing());
        assertEquals(1, info().get("recruit_status").getAsInt());
    }
}
