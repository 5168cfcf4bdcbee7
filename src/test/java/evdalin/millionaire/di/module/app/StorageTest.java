/*
 * Checks the storage rules against the Room database that RoomModule builds over the Robolectric
 * application. Three rules are tested: questions read back per level, with a later save replacing
 * the row that has the same id; a device progress update that changes only its own row; and a user
 * lookup keyed on email. Every DAO write and read goes through onIo, so no DAO call runs on the
 * test's own thread. setUp builds the database before each test.
 */
package evdalin.millionaire.di.module.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evdalin.millionaire.app.Application;
import evdalin.millionaire.data.AppDatabase;
import evdalin.millionaire.data.storage.entities.Device;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.data.storage.entities.User;

/** The storage rules the jobs rest on, through the checked-in DAOs on the database RoomModule builds. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private AppDatabase database;

    @Before
    public void setUp() {
        Application application = (Application) RuntimeEnvironment.getApplication();
        // The same Application instance fills both constructor arguments of RoomModule.
        database = new RoomModule(application, application).provideAppDatabase();
    }

    @Test
    public void questionsAreReadBackPerLevelAndSaveAllReplacesASavedId() throws Exception {
        onIo(() -> {
            database.getMillionaireDAO().saveAll(Arrays.asList(question(1, 1, "Q1"), question(2, 1, "Q2"), question(3, 2, "Q3")));
            // Saving id 2 a second time must replace the earlier row rather than add one. Level 1
            // therefore still holds two rows and the table holds three.
            database.getMillionaireDAO().saveAll(Arrays.asList(question(2, 1, "Q2 again")));
            return null;
        });

        List<Millionaire> levelOne = onIo(() -> database.getMillionaireDAO().getQuestionFromDB(1).blockingGet());
        assertEquals(2, levelOne.size());
        // The test expects the level-1 rows back with id 2 second, carrying the text from the
        // second save.
        assertEquals("Q2 again", levelOne.get(1).getMillionaireQuestion());
        // Ids 1, 2 and 3 make three rows in all, because the second save added none.
        assertEquals(3, (int) onIo(() -> database.getMillionaireDAO().getAll().blockingGet().size()));
    }

    @Test
    public void deviceProgressUpdateChangesOnlyTheRowWithThatId() throws Exception {
        onIo(() -> {
            database.getDeviceDAO().saveAll(Arrays.asList(device(1, "phone-1"), device(2, "phone-2")));
            return null;
        });
        Device seen = device(2, "phone-2");
        seen.setUserMillionaireLevelOne("7");
        seen.setUserMillionaireLevelFifthteen("44");
        // update takes the id, fifteen level values, the user id and the device id, in that order.
        // Levels two to fourteen are passed as empty strings, and only levels one and fifteen
        // carry values.
        onIo(() -> database.getDeviceDAO().update(seen.getUserMillionaireID(), seen.getUserMillionaireLevelOne(),
                "", "", "", "", "", "", "", "", "", "", "", "", "", seen.getUserMillionaireLevelFifthteen(),
                seen.getUserID(), seen.getUserDeviceID()));

        Device updated = onIo(() -> database.getDeviceDAO().getDeviceFromDB("phone-2").blockingGet()).get(0);
        assertEquals("7", updated.getUserMillionaireLevelOne());
        assertEquals("44", updated.getUserMillionaireLevelFifthteen());
        // Row 1 keeps its empty level-one value, so the update touched only the row with the
        // passed id.
        assertEquals("", onIo(() -> database.getDeviceDAO().getDeviceFromDB("phone-1").blockingGet()).get(0).getUserMillionaireLevelOne());
    }

    @Test
    public void aUserIsFoundByItsEmailOnly() throws Exception {
        onIo(() -> database.getUserDAO().saveItem(new User(0, "ann@example.com", "secret", "Ann", "", "", "", "", "phone-1")));

        assertEquals("Ann", onIo(() -> database.getUserDAO().getItem("ann@example.com").blockingGet()).get(0).getFullName());
        // A lookup by an email that was never saved must return an empty list rather than another
        // user's row.
        assertTrue(onIo(() -> database.getUserDAO().getItem("bob@example.com").blockingGet()).isEmpty());
    }

    private static Millionaire question(int id, int level, String text) {
        // Only the id, the text and the level vary between questions; the answer fields are the
        // same for all.
        return new Millionaire(id, text, "A", "B", "C", "D", "A", "en", level, 0);
    }

    private static Device device(int id, String deviceId) {
        // All fifteen level values start empty, so a later read can tell an updated level from an
        // untouched one.
        return new Device(id, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, deviceId);
    }

    /** Room refuses the main thread, as the app's own calls do. */
    private static <T> T onIo(Callable<T> work) throws Exception {
        // Each call starts a new single-thread executor and blocks on get. Any exception thrown by
        // the work reaches the test wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }
}
