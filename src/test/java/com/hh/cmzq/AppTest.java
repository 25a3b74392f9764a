package com.hh.cmzq;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Base of the app's tests: the stand-in server runs on loopback and the app's URL settings point at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StandInServer SERVER;

    static {
        try {
            SERVER = new StandInServer(0).start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("track.base.url", SERVER.baseUrl());
        System.setProperty("api.base.url", SERVER.baseUrl());
    }

    /** Runs the main looper until the condition holds, for work that other threads hand back to it. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not reached");
    }
}
