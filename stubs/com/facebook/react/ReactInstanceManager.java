// Stand-in for React Native, whose classes need native libraries.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private ReactApplicationContext reactContext;
    private String jsBundleFile;

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public ReactContext getCurrentReactContext() {
        return reactContext;
    }

    public String getJSBundleFile() {
        return jsBundleFile;
    }

    public static class ReactInstanceManagerBuilder {
        private final ReactInstanceManager manager = new ReactInstanceManager();
        private final List<ReactPackage> packages = new ArrayList<>();
        private Application application;
        private Activity currentActivity;

        public ReactInstanceManagerBuilder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public ReactInstanceManagerBuilder setCurrentActivity(Activity activity) {
            currentActivity = activity;
            return this;
        }

        public ReactInstanceManagerBuilder setJSBundleFile(String jsBundleFile) {
            manager.jsBundleFile = jsBundleFile;
            return this;
        }

        public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
            packages.add(reactPackage);
            return this;
        }

        /**
         * Creates the context and its modules at once and checks nothing. React Native's build
         * instead needs an application and a bundle source, and its context stays null until it is
         * created in the background.
         */
        public ReactInstanceManager build() {
            manager.reactContext = new ReactApplicationContext(application);
            manager.reactContext.onHostResume(currentActivity);
            for (ReactPackage reactPackage : packages) {
                manager.reactContext.addNativeModules(reactPackage.createNativeModules(manager.reactContext));
            }
            return manager;
        }
    }
}
