/*
 * Runnable sample of the game side of an integration under Robolectric. It seeds manifest
 * meta-data, calls Cfsdk.applicationInit, then launches an activity whose onCreate registers a
 * logout listener and inits. The init success callback logs in, and the login callback enters a
 * server, pays and opens the exit dialog. Each activity lifecycle override calls super and then
 * forwards the event to the matching Cfsdk method. Game output goes to standard out, alongside the
 * SDK's log lines.
 */
package com.ralveto.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ralveto.common.ApiListenerInfo;
import com.ralveto.common.Cfsdk;
import com.ralveto.common.ExitListener;
import com.ralveto.common.InitListener;
import com.ralveto.common.UserApiListenerInfo;
import com.ralveto.pay.CfPaymentInfo;
import com.ralveto.user.LoginInfo;
import com.velsatro.rh.entity.RHUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * 示例游戏：只做游戏那一部分，在 Robolectric 下运行。
 * mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() {
        // Sends Robolectric log output, including the SDK's, to the console next to the game's
        // prints.
        ShadowLog.stream = System.out;
        // 游戏清单里的 meta-data
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putInt("appid", 1001);
        // Without appkey, init would report fail, as CfsdkTest shows.
        metaData.putString("appkey", "demo-key");
        // Written before the activity is built, so the meta-data is already in place when init
        // runs.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        // 游戏的 Application.onCreate
        Cfsdk.applicationInit(app);
        // setup() drives create, start and resume, so the whole sample flow runs inside this call.
        Robolectric.buildActivity(GameActivity.class).setup();
    }

    public static class GameActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Forwarded before the listener and init, so the adapter sees onCreate first.
            Cfsdk.onCreate(this);
            // Registered before login, so a logout from either side reaches the game.
            Cfsdk.setUserListener(new UserApiListenerInfo() {
                @Override
                public void onLogout(Object obj) {
                    System.out.println("[游戏] 注销: " + obj);
                }
            });
            // Login starts only from the success callback, because login before init produces no
            // callback.
            Cfsdk.initInterface(this, 1001, "1.0", "1", false, new InitListener() {
                @Override
                public void Success(String msg) {
                    System.out.println("[游戏] 初始化成功: " + msg);
                    Cfsdk.login(GameActivity.this, new LoginInfo(), new ApiListenerInfo() {
                        @Override
                        public void onSuccess(Object obj) {
                            // The login result object is an RHUserInfo, hence the cast.
                            onLogin((RHUserInfo) obj);
                        }
                    });
                }

                @Override
                public void fail(String msg) {
                    System.out.println("[游戏] 初始化失败: " + msg);
                }
            });
        }

        private void onLogin(RHUserInfo user) {
            System.out.println("[游戏] 登录成功 uid=" + user.getUid() + " token=" + user.getToken());
            // Reports entering server s1 as role r1 before paying, since payment uses the role
            // info held by the adapter.
            Cfsdk.setExtData(this, "", "enterServer", "r1", "勇者", "1", "s1", "一区", "0", "0", "");

            // Only appId, name, amount and bill number are set; productId stays null and multiple
            // stays 0.
            CfPaymentInfo payInfo = new CfPaymentInfo();
            payInfo.setAppId("1001");
            payInfo.setProductname("60元宝");
            payInfo.setAmount("6");
            payInfo.setBillNo("ORDER-0001");
            Cfsdk.payment(this, payInfo, new ApiListenerInfo() {
                @Override
                public void onSuccess(Object obj) {
                    System.out.println("[游戏] 支付回调: " + obj);
                }
            });
            // 退出弹框留着，不去确认
            Cfsdk.exit(this, new ExitListener() { });
            System.out.println("[游戏] 退出弹框已打开");
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Each override calls super first and then forwards, so the SDK sees the event after
            // the framework has handled it.
            Cfsdk.onStart(this);
        }

        @Override
        protected void onResume() {
            super.onResume();
            Cfsdk.onResume(this);
        }

        @Override
        protected void onPause() {
            super.onPause();
            Cfsdk.onPause(this);
        }

        @Override
        protected void onStop() {
            super.onStop();
            // The facade method is spelled onstop.
            Cfsdk.onstop(this);
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            Cfsdk.onDestroy(this);
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            // Only the intent is forwarded, because the facade's onNewIntent takes no activity.
            Cfsdk.onNewIntent(intent);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Cfsdk.onActivityResult(this, requestCode, resultCode, data);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            Cfsdk.onConfigurationChanged(newConfig);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            Cfsdk.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            Cfsdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
