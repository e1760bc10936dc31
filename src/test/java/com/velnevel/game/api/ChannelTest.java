/*
 * Drives the game API's adapter proxy against SYSDK and SYSDKPlatform under Robolectric, recording
 * every callback as a string in calls, such as "init 0" or "pay 18", and every user handed to the
 * game in users. start resets the SDK singletons and the shared User before each test, so each
 * test begins with "init 0" from onCreate already recorded. The tests cover init, login and
 * logout, delayed and immediate payment, exit, role submission, support flags, lifecycle
 * forwarding and the channel ids. Several read what the platform last received through
 * SYSDKPlatform's getLast methods.
 */
package com.velnevel.game.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.sy.framework.SPluginWrapper;
import com.sy.framework.SYSDK;
import com.sy.framework.platform.SYSDKPlatform;
import com.unity3d.player.UnityPlayerActivity;
import com.velnevel.game.api.common.LHPayInfo;
import com.velnevel.game.api.common.LHRole;
import com.velnevel.game.api.common.LHRoleDataType;
import com.velnevel.game.api.common.LHStaticValue;
import com.velnevel.game.api.common.LHUser;
import com.velnevel.game.api.connector.IActivity;
import com.velnevel.game.api.connector.IAdapterProxy;
import com.velnevel.game.api.connector.ICheckSupport;
import com.velnevel.game.api.connector.IExitCallback;
import com.velnevel.game.api.connector.IUserListener;
import com.velnevel.game.api.util.LHCheckSupport;
import com.velnevel.game.api.yougu.base.User;
import com.velnevel.game.api.yougu.proxy.LHApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    /**
     * Callback answers in arrival order, shared by the init, user, exit and pay callbacks.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Each LHUser handed to onLogin or onLogout, in order, so users.get(i) pairs with the i-th
     * user callback rather than the i-th entry of calls.
     */
    private final List<LHUser> users = new ArrayList<>();
    private Activity activity;
    private IAdapterProxy adapter;

    /** The game's user and exit listeners: each answer is recorded in calls, e.g. "login 2". */
    private final class Game implements IUserListener, IExitCallback {
        public void onLogin(int code, LHUser user) {
            calls.add("login " + code);
            users.add(user);
        }

        public void onLogout(int code, LHUser user) {
            calls.add("logout " + code);
            users.add(user);
        }

        public void onExit(boolean exit) {
            calls.add("exit " + exit);
        }

        public void onNoExiterProvide(Object data) {
            calls.add("no exiter " + data);
        }
    }

    /**
     * Sets a declared field by reflection; a null target sets a static field, which is how start
     * clears the singletons.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Pairs alternating arguments into a map; an odd count would read past the end of the array.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A fresh SDK (nobody logged in, nothing kept), then the game's onCreate and user listener. */
    @Before
    public void start() throws Exception {
        set(SYSDK.class, null, "instance", null);
        set(SYSDKPlatform.class, null, "instance", null);
        // Clear empties the shared User, and platformId "100" is the platform on which payment
        // waits a second before going out.
        User.getInstances().Clear();
        User.getInstances().platformId = "100";
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        adapter = GameApi.getInstance().getAdapterProxy();
        // The init callback records "init <code>", and every test's calls start with "init 0", so
        // this init succeeds.
        adapter.getActivityProxy().onCreate(activity, r -> calls.add("init " + r.getCode()), null);
        adapter.getUserManagerProxy().setUserListener(activity, new Game());
    }

    private static LHRole role(LHRoleDataType type, String level) {
        LHRole role = new LHRole();
        role.setRoledId("r1");
        role.setRoleName("Ann");
        role.setZoneId("z1");
        role.setZoneName("Zone");
        role.setPartyName("Guild");
        role.setRoleLevel(level);
        role.setBalance("9");
        role.setFightValue("900");
        role.setDataType(type);
        return role;
    }

    @Test
    public void initAnswersZeroOnSdkSuccessAndOneOnFailure() {
        SYSDK.getInstance().init(activity, map("name", "", "shortName", "h1"));
        // A second init with an empty name answers 1 after the 0 recorded by start.
        assertEquals(Arrays.asList("init 0", "init 1"), calls);
    }

    @Test
    public void loginJoinsTheSidAndLoginBeforeInitFails() throws Exception {
        // platformId is cleared before login to show that login puts "100" back.
        User.getInstances().platformId = "";
        adapter.getUserManagerProxy().login(activity, null);
        // The sid is four parts joined by LHStaticValue.demiSplit, quoted because split takes a
        // regex: the uid, a 36-character part, "h1s", then the platform id.
        String[] sid = users.get(0).getSid().split(Pattern.quote(LHStaticValue.demiSplit));
        assertEquals(Arrays.asList("guest_1", "h1s", "100"), Arrays.asList(sid[0], sid[2], sid[3]));
        assertEquals(4, sid.length);
        assertEquals(36, sid[1].length());
        assertEquals("guest_1", users.get(0).getUid());
        assertEquals("100", User.getInstances().platformId);

        set(SYSDK.class, null, "instance", null);
        // With the SDK instance cleared again, login answers 3 with the message 登录失败 instead of 2.
        adapter.getUserManagerProxy().login(activity, null);
        assertEquals(Arrays.asList("init 0", "login 2", "login 3"), calls);
        assertEquals("登录失败", users.get(1).getLoginMsg());
    }

    @Test
    public void logoutSwitchesAccountAndFailsWhenNobodyIsLoggedIn() {
        adapter.getUserManagerProxy().logout(activity, null);
        adapter.getUserManagerProxy().login(activity, null);
        adapter.getUserManagerProxy().logout(activity, null);
        // Logout with nobody logged in answers 12; after a login, logout switches account and
        // comes back as a new login, here for guest_2.
        assertEquals(Arrays.asList("init 0", "logout 12", "login 2", "login 2"), calls);
        assertEquals("登出操作失败", users.get(0).getLoginMsg());
        assertEquals("guest_2", users.get(2).getUid());
    }

    /**
     * Builds an order for product p6 at 6.5 whose pay callback records "pay <code>"; level and
     * coinRate vary per call.
     */
    private LHPayInfo order(String level, String coinRate) {
        LHPayInfo pay = new LHPayInfo();
        pay.setProductId("p6");
        pay.setProductName("Gems");
        pay.setProductDes("60 gems");
        pay.setProductPrice("6.5");
        pay.setProductCount("1");
        pay.setCoinRate(coinRate);
        pay.setOrderSerial("o1");
        pay.setPlayerId("r1");
        pay.setServerId("z1");
        pay.setServerName("Zone");
        pay.setRoleLevel(level);
        pay.setBalance("3");
        pay.setPayCallback(r -> calls.add("pay " + r.getCode()));
        return pay;
    }

    @Test
    public void paySendsTheOrderWithTheLastRoleAfterOneSecondOnPlatform100() throws Exception {
        LHRole last = role(LHRoleDataType.loginRole, "5");
        last.setVipLevel("3");
        // The role submitted first supplies the role name, party and VIP level later sent with the
        // order.
        adapter.getExtendProxy().submitRoleData(activity, last);
        LHPayInfo pay = order("0", "");
        adapter.getPayProxy().onPay(activity, pay);
        // On platform 100 nothing reaches the platform until the main looper has run one second
        // forward.
        assertEquals(null, SYSDKPlatform.getInstance().getLastPay());
        assertEquals(Arrays.asList("init 0"), calls);
        // idleFor advances the main looper's clock by one second and runs what came due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // An empty coinRate goes out as 500, coinName repeats productName, extendInfo carries the
        // order serial, balance comes from the order, roleVipLevel from the last role, and an
        // order level of 0 goes out as 1.
        assertEquals(map("productId", "p6", "productName", "Gems", "productDesc", "60 gems", "productPrice", "6.5",
                "productCount", "1", "productType", "0", "coinName", "Gems", "coinRate", "500", "extendInfo", "o1",
                "roleId", "r1", "roleName", "Ann", "zoneId", "z1", "zoneName", "Zone", "partyName", "Guild",
                "roleLevel", "1", "roleVipLevel", "3", "balance", "3"), SYSDKPlatform.getInstance().getLastPay());

        // Platform "2" with the private paid flag set sends at once; the finally block clears the
        // flag so later tests see the default.
        User.getInstances().platformId = "2";
        set(SYSDKPlatform.class, SYSDKPlatform.getInstance(), "paid", true);
        try {
            adapter.getPayProxy().onPay(activity, order("7", "100"));
        } finally {
            set(SYSDKPlatform.class, SYSDKPlatform.getInstance(), "paid", false);
        }
        Map<String, String> sent = SYSDKPlatform.getInstance().getLastPay();
        assertEquals(Arrays.asList("100", "7"), Arrays.asList(sent.get("coinRate"), sent.get("roleLevel")));
        // This second order answers 18 and then 17.
        assertEquals(Arrays.asList("init 0", "pay 18", "pay 17"), calls);

        LHPayInfo price = order("1", "");
        price.setProductPrice("6.005");
        LHRole empty = new LHRole();
        // getProductPrice(true) gives 650 for 6.5 and 601 for 6.005, and an empty LHRole's getters
        // return the default they are given.
        assertEquals(Arrays.asList("650", "601", "p", "v", "b"), Arrays.asList(pay.getProductPrice(true),
                price.getProductPrice(true), empty.getPartyName("p"), empty.getVipLevel("v"), empty.getBalance("b")));
    }

    @Test
    public void exitAnswersTenWithNoExiterAndNineWithExit() {
        adapter.getExitProxy().onExit(activity, new Game());
        SYSDKPlatform.getInstance().notifyListener(9, null);
        // onExit first answers through onNoExiterProvide with null; notifying the platform
        // listener with 9 then gives onExit(true).
        assertEquals(Arrays.asList("init 0", "no exiter null", "exit true"), calls);
    }

    @Test
    public void submitRoleDataSendsCreateLoginAndUpgradeAndKeepsTheRole() {
        LHRole created = role(LHRoleDataType.createRole, "0");
        adapter.getExtendProxy().submitRoleData(activity, created);
        // A createRole of level "0" goes out with roleLevel "1", roleVipLevel "0" and isNewRole
        // "1".
        Map<String, String> sent = map("roleId", "r1", "roleName", "Ann", "zoneId", "z1", "zoneName", "Zone",
                "partyName", "Guild", "roleLevel", "1", "roleVipLevel", "0", "balance", "9", "isNewRole", "1",
                "fightValue", "900");
        assertEquals(sent, SYSDKPlatform.getInstance().getLastRoleInfo());
        // User keeps each submitted role as its last role data.
        assertEquals(created, User.getInstances().getLastRoleData());

        LHRole login = role(LHRoleDataType.loginRole, "4");
        adapter.getExtendProxy().submitRoleData(activity, login);
        // A loginRole resends the same fields with its own level and isNewRole "0".
        sent.put("roleLevel", "4");
        sent.put("isNewRole", "0");
        assertEquals(sent, SYSDKPlatform.getInstance().getLastRoleInfo());
        assertEquals(login, User.getInstances().getLastRoleData());

        LHRole upgrade = role(LHRoleDataType.upgradeRole, "12");
        adapter.getExtendProxy().submitRoleData(activity, upgrade);
        // An upgradeRole reports only the new level; the last role info stays as the login sent
        // it.
        assertEquals(12, SYSDKPlatform.getInstance().getLastLevel());
        assertEquals(sent, SYSDKPlatform.getInstance().getLastRoleInfo());
        assertEquals(upgrade, User.getInstances().getLastRoleData());
    }

    @Test
    public void bbsSupportFlagsLifecycleAndApplication() {
        adapter.getExtendProxy().enterBBS(activity);
        // enterBBS passes 0 to the platform's super-store entry.
        assertEquals(0, SYSDKPlatform.getInstance().getLastSuperStore());
        ICheckSupport s = LHCheckSupport.getCheckSupport();
        // Of these six flags, only logout is reported as supported.
        assertEquals(Arrays.asList(true, false, false, false, false, false), Arrays.asList(s.isSupportLogout(),
                s.isSupportBBS(), s.isSupportUserCenter(), s.isSupportShowOrHideToolbar(),
                s.isSupportOfficialPlacard(), s.isAntiAddictionQuery()));
        IActivity proxy = adapter.getActivityProxy();
        List<String> reached = new ArrayList<>();
        // Each proxy call runs in turn and SPluginWrapper.lastCall is read straight after it, so
        // each entry names the SDK method that call reached.
        Runnable[] lifecycle = {() -> proxy.onStart(activity), () -> proxy.onRestart(activity),
                () -> proxy.onResume(activity), () -> proxy.onPause(activity), () -> proxy.onStop(activity),
                () -> proxy.onDestroy(activity), () -> proxy.onNewIntent(activity, new Intent()),
                () -> proxy.onActivityResult(activity, 1, 0, null),
                () -> proxy.onConfigurationChanged(activity, new Configuration())};
        for (Runnable call : lifecycle) {
            call.run();
            reached.add(SPluginWrapper.lastCall);
        }
        assertEquals(Arrays.asList("onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
                "onNewIntent", "onActivityResult", "onConfigurationChanged"), reached);
        // The application Robolectric created is an LHApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LHApplication);
    }

    @Test
    public void initChannelInfoTakesTheChannelFromTheSettingsAndTheSubChannelFromTheAdapter() {
        GameApi.getInstance().InitChannelInfo(activity);
        // InitChannelInfo yields channel id "yougu" and sub-channel "sfsy".
        assertEquals(Arrays.asList("yougu", "sfsy"), Arrays.asList(GameApi.getInstance().getChannelInfo().getChannelId(),
                GameApi.getInstance().getChannelInfo().getSubChannelId()));
    }
}
