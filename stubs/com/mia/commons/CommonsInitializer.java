// Stand-in for the com.mia.commons library's start-up: the library is not served by Maven Central; keeps the application for the library.
package com.mia.commons;

import android.app.Application;

public final class CommonsInitializer {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
