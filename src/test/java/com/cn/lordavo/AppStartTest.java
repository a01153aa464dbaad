/*
 * Checks that the login flag counts only as the stored string "1", and that the debug backend
 * address is chosen only when both the stored debug preference and ProjectConfig.DEBUG are on.
 */
package com.cn.lordavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.utils.SPUtil;

import org.junit.Test;

/** The rules that login state and the backend address rest on. */
public class AppStartTest extends AppTestCase {

    @Test
    public void loggedInOnlyWhenStoredFlagIsOne() {
        // Starts from empty preferences, which read as not logged in.
        assertFalse(LoginHelper.isLogin());
        SPUtil.saveString(LoginHelper.ISLOGIN, "0");
        assertFalse(LoginHelper.isLogin());
        SPUtil.saveString(LoginHelper.ISLOGIN, "1");
        assertTrue(LoginHelper.isLogin());
        // After clear the flag is gone, so the user reads as logged out again.
        SPUtil.clear();
        assertFalse(LoginHelper.isLogin());
    }

    @Test
    public void testAddressNeedsBothSwitches() {
        assertEquals(ProjectConfig.RELEASE_BASE_URL_BUSINESS, ProjectConfig.getBaseUrl());
        // commit writes synchronously, so getBaseUrl sees the value at once.
        prefs().edit().putBoolean(LoginHelper.IS_DEBUG, true).commit();
        assertEquals(ProjectConfig.RELEASE_BASE_URL_BUSINESS, ProjectConfig.getBaseUrl());
        ProjectConfig.DEBUG = true;
        try {
            assertEquals(ProjectConfig.DEBUG_BASE_URL_BUSINESS, ProjectConfig.getBaseUrl());
            prefs().edit().putBoolean(LoginHelper.IS_DEBUG, false).commit();
            assertEquals(ProjectConfig.RELEASE_BASE_URL_BUSINESS, ProjectConfig.getBaseUrl());
        } finally {
            // DEBUG is static, so it is reset even when an assertion fails, which keeps later
            // tests on the release address.
            ProjectConfig.DEBUG = false;
        }
    }
}
