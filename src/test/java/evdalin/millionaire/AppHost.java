package evdalin.millionaire;

import static org.robolectric.Shadows.shadowOf;

import android.arch.persistence.room.Room;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import evdalin.millionaire.data.AppDatabase;
import evdalin.millionaire.data.SessionManager;
import evdalin.millionaire.helper.Utils;
import gameserver.GameServer;

/**
 * The tests' host: one server stand-in on a free loopback port for the whole run, the app's base
 * URL pointed at it, and loops that let the main looper and the app's background threads run.
 */
public final class AppHost {
    private static GameServer server;

    private AppHost() {
    }

    /**
     * Called before each test: a fresh session whose base URL is the stand-in's, and animation
     * frames that wait for the clock, so that only the tests move app time.
     */
    public static GameServer start() throws IOException, ReflectiveOperationException {
        if (server == null) {
            server = GameServer.start(0);
        }
        Field instance = SessionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        session().setBaseUrl(server.baseUrl());
        Field lastClick = Utils.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        return server;
    }

    /** A second handle on the app's database file, for the tests to read and seed it. */
    public static AppDatabase database() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "millionaire")
                .allowMainThreadQueries()
                .build();
    }

    public static SessionManager session() {
        return SessionManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, without moving the clock, until the condition holds (10 s real time at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            sleep();
        }
    }

    /** Lets simulated time pass in steps, with the background threads running, until the condition holds. */
    public static void runUntil(BooleanSupplier condition, long maxSimulatedMs) {
        long end = SystemClock.uptimeMillis() + maxSimulatedMs;
        while (!condition.getAsBoolean()) {
            if (SystemClock.uptimeMillis() >= end) {
                throw new AssertionError("condition not reached in " + maxSimulatedMs + " ms of app time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
