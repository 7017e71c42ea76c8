package com.quatenex.appmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fragment.main.HomeScreenFrag;

import org.junit.Test;

import testing.AppTestCase;

/** The program's start: the splash asks the stand-in for its calls and goes on to the main screen. */
public class StartTest extends AppTestCase {

    @Test
    public void startsIntoTheHomeScreenWithTheServersParameters() {
        App.MAX_PASSENGERS_NUMBER = 0;
        MainActivity main = start(MainActivity.class);

        waitForScreen(main, HomeScreenFrag.class);
        waitUntil("GetParameters", () -> App.MAX_PASSENGERS_NUMBER == 8);
        assertTrue(server.requests().stream().anyMatch(r -> r.path().contains("messaging/configuration")));
        assertEquals(8, App.MAX_PASSENGERS_NUMBER);
    }
}
