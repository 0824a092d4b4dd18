// Stand-in for the com.mia.commons core start-up: the library is not served by Maven Central; keeps the application for the library.
package com.mia.commons.core;

import android.app.Application;

public final class CoreInitializer {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
