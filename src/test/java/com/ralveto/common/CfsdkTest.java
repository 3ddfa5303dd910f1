/*
 * Exercises the Cfsdk facade end to end under Robolectric. Meta-data is written into the shadow
 * package manager, calls pass through RHSdkManager to the channel adapter, and results are checked
 * through a shared listener list, the channel's "GPApi" log lines and shadow dialogs. Each test
 * starts from a reset manager singleton and a fresh activity, so adapter state and the login flag
 * never carry over. The helpers chain init, then login, then enter, the order the tests rely on.
 */
package com.ralveto.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.ralveto.pay.CfPaymentInfo;
import com.ralveto.user.LoginInfo;
import com.velsatro.rh.RHSdkManager;
import com.velsatro.rh.config.Constants;
import com.velsatro.rh.entity.RHUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CfsdkTest {

    private Activity activity;
    private final List<Object> received = new ArrayList<>();
    /**
     * Every callback value is appended here, so the tests read results in arrival order.
     */
    private final ApiListenerInfo listener = received::add;

    @Before
    public void setUp() throws Exception {
        // 每个测试一个新的 SDK，如同游戏新启动
        Field instance = RHSdkManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Forwarded before any test body, as a game would do from its activity's onCreate.
        Cfsdk.onCreate(activity);
    }

    private void setMetaData(String appkey) {
        Bundle metaData = new Bundle();
        // Stored as an int, the way the manifest parses a numeric value.
        metaData.putInt("appid", 1001);
        // Passing null leaves appkey absent, and init then reports fail.
        if (appkey != null) {
            metaData.putString("appkey", appkey);
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Replaces the application's meta-data in place, so every later lookup sees it.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.metaData = metaData;
    }

    /**
     * Returns "Success", "fail" or null. The array is read as soon as initInterface returns, so
     * null means no callback had run by then.
     */
    private String init(String appkey) {
        setMetaData(appkey);
        final String[] result = new String[1];
        Cfsdk.initInterface(activity, 1001, "1.0", "1", false, new InitListener() {
            @Override
            public void Success(String msg) {
                result[0] = "Success";
            }

            @Override
            public void fail(String msg) {
                result[0] = "fail";
            }
        });
        return result[0];
    }

    private RHUserInfo login() {
        init("key");
        Cfsdk.login(activity, new LoginInfo(), listener);
        // Assumes the login callback fires synchronously; remove(0) throws if nothing arrived.
        return (RHUserInfo) received.remove(0);
    }

    private static void enter(Activity activity, String scene) {
        // Fixed values for role r1 on server s1 fill the ten string arguments; only the scene
        // varies.
        Cfsdk.setExtData(activity, "", scene, "r1", "Hero", "10", "s1", "Zone1", "0", "0", "");
    }

    private static Object field(Object owner, String name) throws Exception {
        // Only fields declared on the owner's exact runtime class are found, not inherited ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** 渠道SDK保存的内部事件观察者，用来模拟渠道自己发出的注销 */
    private static IGPSDKInnerEventObserver channelObserver() throws Exception {
        Object adapter = field(RHSdkManager.getInstance(), "adapter");
        // Walks manager.adapter.mIGPApi.observer to reach the observer that the channel SDK calls
        // on its own events.
        return (IGPSDKInnerEventObserver) field(field(adapter, "mIGPApi"), "observer");
    }

    private static List<String> channelLog() {
        List<String> messages = new ArrayList<>();
        // Collects every message logged under the channel's tag so far.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GPApi")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void initSucceedsWithAppKeyAndFailsWithout() {
        // Order matters: the failing init runs first, then the same manager succeeds once appkey
        // exists.
        assertEquals("fail", init(null));
        assertEquals("Success", init("key"));
    }

    @Test
    public void loginGivesUidAndTokenAfterInitOnly() {
        Cfsdk.login(activity, new LoginInfo(), listener);
        // Login before init must produce no callback at all.
        assertTrue(received.isEmpty());

        RHUserInfo user = login();
        assertTrue(user.isResult());
        assertTrue(user.getUid().length() > 0);
        assertTrue(user.getToken().length() > 0);
        // The manager's flag is 1 once the login callback has fired.
        assertEquals(1, Cfsdk.getLoginState(activity));
    }

    @Test
    public void roleReportsMapScenesToTypes() {
        login();
        enter(activity, "enterServer");
        enter(activity, "createRole");
        enter(activity, "levelUp");
        List<String> log = channelLog();
        // The expected mapping is enterServer to 100, levelUp to 101 and createRole to 102.
        assertTrue(log.contains("uploadPlayerInfo type=100 player=r1 server=s1"));
        assertTrue(log.contains("uploadPlayerInfo type=102 player=r1 server=s1"));
        assertTrue(log.contains("uploadPlayerInfo type=101 player=r1 server=s1"));
    }

    @Test
    public void paymentHandsOrderToChannel() {
        login();
        enter(activity, "enterServer");
        CfPaymentInfo pay = new CfPaymentInfo();
        // With an empty product name, the channel still logs 元宝 as the item, and amount "6" as
        // price 6.0.
        pay.setProductname("");
        pay.setAmount("6");
        pay.setBillNo("B42");
        Cfsdk.payment(activity, pay, listener);
        assertTrue(channelLog().contains("buy item=元宝 price=6.0 count=1 serial=B42"));
        // The payment listener's first value is "close".
        assertEquals("close", received.get(0));
    }

    @Test
    public void exitShowsLocalDialogBeforeInit() {
        // Before init, the exit dialog shows the SDK's own message, which differs from the
        // channel's.
        Cfsdk.exit(activity, new ExitListener() { });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage());
    }

    @Test
    public void exitAfterInitShowsChannelDialogAndReports() {
        login();
        enter(activity, "enterServer");
        Cfsdk.exit(activity, new ExitListener() { });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏？", shadowOf(dialog).getMessage());
        // Exiting after entering a server reports the role with type 103 before the user answers.
        assertTrue(channelLog().contains("uploadPlayerInfo type=103 player=r1 server=s1"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Pressing the negative button and draining the main looper lets the posted callback log
        // under "blend".
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("blend");
        assertEquals("退出回调:调用关闭退出弹框", log.get(log.size() - 1).msg);
    }

    @Test
    public void logoutReachesUserListener() {
        Cfsdk.setUserListener(received::add);
        login();
        Cfsdk.logout(activity, "");
        // login() removes its own result, so "logout" is the first entry left.
        assertEquals("logout", received.get(0));
        assertEquals(0, Cfsdk.getLoginState(activity));
    }

    @Test
    public void channelLogoutWorksBeforeAndAfterUserListener() throws Exception {
        login();
        // A channel logout before any user listener is registered must not throw.
        channelObserver().onSdkLogout();
        Cfsdk.setUserListener(received::add);
        channelObserver().onSdkLogout();
        // Once registered, the channel logout reaches the game and resets the flag.
        assertEquals("logout", received.get(0));
        assertEquals(0, Cfsdk.getLoginState(activity));
    }

    @Test
    public void agentComesFromProperties() {
        assertEquals("rh_sijiu", Cfsdk.getAgent(activity));
        Constants.blend_properties = "missing.properties";
        assertEquals("", Cfsdk.getAgent(activity));
        // Restored because the static field outlives this test. The bundled file gives rh_sijiu,
        // and a missing one gives "".
        Constants.blend_properties = "cfq.properties";
    }
}
