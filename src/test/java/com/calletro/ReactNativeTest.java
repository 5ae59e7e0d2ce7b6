/*
 * Robolectric tests for the React Native component, plugin loading, the native bridges and the ad
 * config mapper. setUp registers plugin feed, initialises LocalStorage and installs a new
 * StandInLoginPlugin. That plugin logs in only with a non-empty username and password, and it
 * treats every item as locked until then. Component tests add views and drive the paused main
 * looper. Bridge tests read what a module hands its promise, through result.
 */
package com.calletro;

import static android.view.ViewGroup.LayoutParams.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import com.calletro.genericapp.components.model.*;
import com.calletro.genericapp.components.presenter.LegacyReactNativeGenericPresenter;
import com.calletro.genericapp.components.view.ReactNativeComponentView;
import com.calletro.hook_screen.*;
import com.calletro.plugin_manager.login.LoginManager;
import com.calletro.plugin_manager.playersmanager.*;
import com.calletro.plugin_manager.playersmanager.internal.PlayersManager;
import com.calletro.plugin_manager.reactnative.*;
import com.calletro.plugins.advertisement.model.*;
import com.calletro.plugins.advertisement.view.AdType;
import com.calletro.reactnative.*;
import com.calletro.storage.LocalStorage;
import com.facebook.react.*;
import com.facebook.react.bridge.*;
import java.time.Duration;
import java.util.*;
import java.util.function.Consumer;
import loginplugin.StandInLoginPlugin;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ReactNativeTest {
    /**
     * JUnit makes a new test instance for each method, so this activity and its content layout are
     * fresh in every test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LinearLayout content = new LinearLayout(activity);

    @Before
    public void setUp() {
        // The content joins the resumed activity's window first, so components added to it later
        // get onAttachedToWindow, which starts their presenter.
        activity.setContentView(content);
        ReactNativePluginManager.INSTANCE.register(
                new ReactNativeBasePlugin(new ReactNativeBasePlugin.PluginConfig("feed", "file:///feed.bundle")));
        LocalStorage.INSTANCE.init(activity);
        // A new plugin for each test, so no token carries over from an earlier login.
        LoginManager.setLoginPlugin(new StandInLoginPlugin());
    }

    /** Puts a component in the activity, which shows it, and lets its render start. */
    private ReactNativeComponentView show(String pluginId) {
        LegacyReactNativeGenericPresenter presenter = new LegacyReactNativeGenericPresenter();
        presenter.setPluginId(pluginId);
        presenter.setExtraProps("tab=news");
        ReactNativeComponentView view = new ReactNativeComponentView(activity, presenter);
        content.addView(view, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        // Runs only the tasks that are due now on the paused main looper, so rendering starts
        // while delayed steps keep waiting.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static void idlePastRender() {
        // Moves the main looper's clock forward three seconds, running every task posted to it
        // within that span.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Builds a separate React instance holding only the bridge package and returns its module of
     * the given class. current becomes that context's activity; passing null gives a module with
     * no activity.
     */
    private <T extends NativeModule> T module(Class<T> type, Activity current) {
        return ReactInstanceManager.builder().setApplication(activity.getApplication()).setCurrentActivity(current)
                .addPackage(new ReactNativeBridgePackage()).build().getCurrentReactContext().getNativeModule(type);
    }

    /**
     * Reads the arguments as key, value pairs: map("age", "18") gives {age=18} and map() gives an
     * empty map. An odd count throws on the last key.
     */
    static ReadableMap map(String... keysAndValues) {
        WritableNativeMap map = new WritableNativeMap();
        for (int i = 0; i < keysAndValues.length; i += 2) map.putString(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** What the call gave its promise: the value (a map as a HashMap), or "code: message". */
    static Object result(Consumer<Promise> call) {
        // A one-slot array, because the anonymous Promise cannot assign a local. Only a settle
        // that happens before accept returns is seen; otherwise the result is null, and a second
        // settle overwrites the first.
        Object[] result = new Object[1];
        call.accept(new Promise() {
            public void resolve(Object value) {
                // Maps become HashMaps so that assertEquals against Map.of compares their
                // contents.
                result[0] = value instanceof ReadableMap ? ((ReadableMap) value).toHashMap() : value;
            }

            public void reject(String code, String message) {
                result[0] = code + ": " + message;
            }
        });
        return result[0];
    }

    /**
     * Records each hook callback in order, as completed or failed followed by the text of the
     * props map.
     */
    static class NotedHook implements HookScreenListener {
        final List<String> calls = new ArrayList<>();

        public void hookCompleted(Map<String, ?> props) {
            calls.add("completed " + props);
        }

        public void hookFailed(Map<String, ?> props) {
            calls.add("failed " + props);
        }
    }

    @Test
    public void pluginRootViewLandsInComponentWhichTakesItsHeightAndIsReused() {
        ReactNativeComponentView view = show("feed");
        // show is expected to leave a ReactRootView as the component's only child. It is started
        // with module RNRoot, feed's bundle URL rather than the assets bundle, and the presenter's
        // extra props.
        ReactRootView root = (ReactRootView) view.getChildAt(0);
        assertEquals("RNRoot", root.getJSModuleName());
        assertEquals("file:///feed.bundle", root.getReactInstanceManager().getJSBundleFile());
        assertEquals("tab=news", root.getAppProperties().getString("extraProps"));
        // A 300 px child serves as rendered content; once the clock moves on, the component's
        // layout height is expected to equal it.
        root.addView(new View(activity), new FrameLayout.LayoutParams(MATCH_PARENT, 300));
        idlePastRender();
        assertEquals(300, view.getLayoutParams().height);
        // Detaching calls cancelShow and reattaching calls show again. The same root must stay the
        // only child, with no second root added.
        content.removeView(view);
        content.addView(view);
        idlePastRender();
        assertEquals(1, view.getChildCount());
        assertSame(root, view.getChildAt(0));
    }

    @Test
    public void unknownOrBundlelessPluginAddsNothingAndQueueGoesOn() {
        // Plugin blank has an empty bundle URL, and none is never registered, so looking up none
        // gives null.
        ReactNativePluginManager.INSTANCE.register(
                new ReactNativeBasePlugin(new ReactNativeBasePlugin.PluginConfig("blank", "")));
        assertEquals(0, show("none").getChildCount());
        assertEquals(0, show("blank").getChildCount());
        // Shown after those two, feed still renders, so a component that adds nothing does not
        // stall the queue.
        ReactNativeComponentView feed = show("feed");
        idlePastRender();
        assertEquals(1, feed.getChildCount());
    }

    @Test
    public void oneRendersAtATimeAndCancelTakesOutOnlyQueued() {
        ReactNativeComponentView rendering = show("feed");
        // The second component is expected to stay empty while the first renders, since renders
        // run one at a time.
        ReactNativeComponentView queued = show("feed");
        assertEquals(0, queued.getChildCount());
        // Detaching both calls cancelShow on each. The running render still sets height 0 on the
        // first component, whose root is empty, while the queued component never gets a root.
        content.removeAllViews();
        idlePastRender();
        assertEquals(0, rendering.getLayoutParams().height);
        assertEquals(0, queued.getChildCount());
    }

    @Test
    public void valueReadsBackFromItsNamespaceOnly() {
        ReactNativeLocalStorageBridge storage = module(ReactNativeLocalStorageBridge.class, activity);
        // The empty namespace here and the null one below are expected to reach the same store,
        // while user keeps its own value.
        storage.setItem("lang", "en", "");
        storage.setItem("lang", "fr", "user");
        // Initialising again keeps the values, since they live in SharedPreferences and not in
        // LocalStorage itself.
        LocalStorage.INSTANCE.init(activity);
        assertEquals("en", result(p -> storage.getItem("lang", null, p)));
        assertEquals("fr", result(p -> storage.getItem("lang", "user", p)));
        assertNull(result(p -> storage.getItem("lang", "tv", p)));
    }

    @Test
    public void hookFailsOnlyWhenFailedAndNotCompleted() {
        NotedHook hook = new NotedHook();
        // HookScreenManager is a single shared object, so this hook receives the bridge's calls.
        HookScreenManager.INSTANCE.setCurrentHook(hook);
        ReactNativeHookScreenBridge hooks = module(ReactNativeHookScreenBridge.class, activity);
        // Only this call, with false first and true last, is expected to fail; true first, or
        // false last, completes.
        hooks.hookFinishedWork(false, "age", map("age", "18"), true);
        hooks.hookFinishedWork(true, "age", map(), true);
        hooks.hookFinishedWork(false, null, map(), false);
        assertEquals(List.of("failed {age=18}", "completed {}", "completed {}"), hook.calls);
    }

    @Test
    public void loginDecidesLoggedInAndToken() {
        ReactNativeLoginBridge login = module(ReactNativeLoginBridge.class, activity);
        // There is no password, so StandInLoginPlugin reports false and the bridge rejects with
        // code 5.
        assertEquals("5: Login failed", result(p -> login.login(map("username", "ann"), p)));
        assertEquals(Map.of("isUserLoggedIn", false), result(login::isUserLoggedIn));
        // Before any token exists, the bridge is expected to reject with this message too, even
        // though a plugin is installed.
        assertEquals("5: No login plugin", result(login::getUserToken));
        // With both fields non-empty, the plugin stores a new random token and the bridge resolves
        // with a plain string.
        assertEquals("Login successfully", result(p -> login.login(map("username", "ann", "password", "pw"), p)));
        assertEquals(Map.of("isUserLoggedIn", true), result(login::isUserLoggedIn));
        // The token is random, so it is checked against the plugin's own getToken.
        assertEquals(Map.of("token", LoginManager.getLoginPlugin().getToken()), result(login::getUserToken));
        // A module with no current activity is expected to reject login with No context.
        assertEquals("5: No context", result(p -> module(ReactNativeLoginBridge.class, null).login(map(), p)));
        LoginManager.setLoginPlugin(null);
        assertEquals("5: No login plugin", result(p -> login.login(map(), p)));
    }

    @Test
    public void currentPlayableNeedsNoActivityOthersGoThroughCallback() {
        PlayersManager.setCurrentPlayer(new Player(new Playable("vod1")));
        ReactNativeLoginBridge noActivity = module(ReactNativeLoginBridge.class, null);
        // vod1 is the current playable, so the answer comes without an activity; with no token
        // yet, StandInLoginPlugin locks it.
        assertEquals(Map.of("authorized", false), result(p -> noActivity.isUserAuthorized(map("vodItemId", "vod1"), p)));
        // Any other item goes through the callback form, which is expected to reject when there is
        // no activity.
        assertEquals("5: No context", result(p -> noActivity.isUserAuthorized(map("vodItemId", "vod2"), p)));
        ReactNativeLoginBridge login = module(ReactNativeLoginBridge.class, activity);
        // This logs in the plugin held by LoginManager, so its callback then reports vod2 as
        // unlocked.
        result(p -> login.login(map("username", "ann", "password", "pw"), p));
        assertEquals(Map.of("authorized", true), result(p -> login.isUserAuthorized(map("vodItemId", "vod2"), p)));
    }

    @Test
    public void adConfigTakesUnitIdAndSizeFromMetadata() {
        // The mapper is expected to copy the unit id and the type, take the banner type as the ad
        // size, and leave customizedLayout false.
        AdConfig config = AdConfigMapper.INSTANCE.map(AdType.INTERSTITIAL,
                new ComponentMetaData("unit-7", new ComponentStyle("MEDIUM_RECTANGLE")));
        assertEquals("unit-7", config.getAdUnitId());
        assertEquals(AdType.INTERSTITIAL, config.getAdType());
        assertEquals("MEDIUM_RECTANGLE", config.getAdSize());
        assertFalse(config.getCustomizedLayout());
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Example {
        private static void print(Object call, Object result) {
            System.out.println(call + " -> " + result);
        }

        @Test
        public void run() {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            LocalStorage.INSTANCE.init(activity);
            ReactNativePluginManager.INSTANCE.register(
                    new ReactNativeBasePlugin(new ReactNativeBasePlugin.PluginConfig("weather", "file:///weather.bundle")));
            LoginManager.setLoginPlugin(new StandInLoginPlugin());
            LegacyReactNativeGenericPresenter presenter = new LegacyReactNativeGenericPresenter();
            presenter.setPluginId("weather");
            ReactNativeComponentView component = new ReactNativeComponentView(activity, presenter);
            // Setting the component as the content view attaches it, which calls show on its
            // presenter.
            activity.setContentView(component);
            idlePastRender();
            ReactRootView root = (ReactRootView) component.getChildAt(0);
            print(root.getJSModuleName() + " " + root.getReactInstanceManager().getJSBundleFile(), component.getLayoutParams().height);

            // Uses the modules of the instance that rendered the component, not those of a
            // separately built one.
            ReactContext context = root.getReactInstanceManager().getCurrentReactContext();
            ReactNativeLocalStorageBridge storage = context.getNativeModule(ReactNativeLocalStorageBridge.class);
            storage.setItem("city", "Lisbon", null);
            storage.setItem("city", "Porto", "home");
            print("getItem(city)", result(p -> storage.getItem("city", null, p)));
            print("getItem(city, home)", result(p -> storage.getItem("city", "home", p)));
            ReactNativeLoginBridge login = context.getNativeModule(ReactNativeLoginBridge.class);
            print("login(ann, secret)", result(p -> login.login(map("username", "ann", "password", "secret"), p)));
            print("isUserLoggedIn", result(login::isUserLoggedIn));
            print("getUserToken", result(login::getUserToken));
            print("isUserAuthorized(vod-7)", result(p -> login.isUserAuthorized(map("vodItemId", "vod-7"), p)));
            NotedHook hook = new NotedHook();
            HookScreenManager.INSTANCE.setCurrentHook(hook);
            context.getNativeModule(ReactNativeHookScreenBridge.class).hookFinishedWork(true, "terms", map("ok", "yes"), false);
            print("hookFinishedWork", hook.calls);
            AdConfig ad = AdConfigMapper.INSTANCE.map(AdType.BANNER, new ComponentMetaData("home", new ComponentStyle("SMART")));
            print("AdConfigMapper.map", ad.getAdUnitId() + " " + ad.getAdType() + " " + ad.getAdSize());
        }
    }
}
