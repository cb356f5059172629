/*
 * Reports five events, stops the activity, then polls Umeng's event table in ua.db. Once levelUp
 * appears it expects only startLevel and levelUp, in that order, among the reported names. This
 * means bonus, buy and use must not be passed on to Umeng.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Umeng keeps the first Application it sees, so this class runs in a JVM of its own (surefire's
 * reuseForks=false). Umeng writes events to databases/ua.db on its own thread.
 */
@RunWith(RobolectricTestRunner.class)
public class UmengEventTest {

    @Test
    public void onlyReportedEventsReachUmeng() throws Exception {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        SdkHelper.reportEvent("bonus", "{}");
        SdkHelper.reportEvent("buy", "{}");
        SdkHelper.reportEvent("use", "{}");
        SdkHelper.reportEvent("startLevel", "{\"stageId\":\"2\"}");
        SdkHelper.reportEvent("levelUp", "{\"level\":\"3\"}");
        controller.pause().stop();

        File db = controller.get().getDatabasePath("ua.db");
        List<String> events = new ArrayList<>();
        // Up to 100 polls 100 ms apart, about ten seconds; polling ends early once levelUp, the
        // last event reported, is seen.
        for (int i = 0; i < 100 && !events.contains("levelUp"); i++) {
            Thread.sleep(100);
            events = events(db);
        }
        // Drops any other rows Umeng writes while keeping their order, so only the five reported
        // names are compared.
        events.retainAll(List.of("bonus", "buy", "use", "startLevel", "levelUp"));
        assertEquals(List.of("startLevel", "levelUp"), events);
    }

    private static List<String> events(File file) {
        List<String> events = new ArrayList<>();
        if (!file.exists()) {
            // Before the database file exists this gives an empty list, and polling goes on.
            return events;
        }
        // Opened read-only; try-with-resources closes the cursor and the database on each poll.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT __e FROM __et", null)) {
            while (cursor.moveToNext()) {
                events.add(cursor.getString(0));
            }
        } catch (RuntimeException tableNotYetWritten) {
            // Until the table has been created the query throws, so any RuntimeException counts as
            // no events yet and the next poll tries again.
            events.clear();
        }
        return events;
    }
}
