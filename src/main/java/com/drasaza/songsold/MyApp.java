/*
 * Application subclass that initializes ACRA crash reporting when the process starts, with reports
 * set up to go by mail.
 */
package com.drasaza.songsold;

import android.app.Application;

import org.acra.ACRA;
import org.acra.annotation.AcraMailSender;

@AcraMailSender(mailTo = "")
public final class MyApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        ACRA.init(this);
    }
}
