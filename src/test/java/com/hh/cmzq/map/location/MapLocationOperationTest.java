/*
 * Checks that when the AMap location client cannot be made, start leaves the operation not
 * started.
 */
package com.hh.cmzq.map.location;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.amap.api.location.AMapLocationClient;
import com.hh.cmzq.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MapLocationOperationTest extends AppTest {
    @Test
    public void aClientThatCannotBeMadeIsNotStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // The privacy notice counts as shown but consent is withheld, the state in which client
        // creation is expected to fail here.
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, false);
        try {
            MapLocationOperation operation = new MapLocationOperation(app);
            operation.start();
            assertFalse(operation.isStart());
        } finally {
            // Consent is given back even if an assertion fails, so later tests start with it.
            AMapLocationClient.updatePrivacyAgree(app, true);
        }
    }
}
