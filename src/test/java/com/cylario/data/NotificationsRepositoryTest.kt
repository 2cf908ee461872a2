/*
 * Drives NotificationsRepositoryImpl over an in-memory Room database, the app's preferences and
 * the UAirship channel. It checks that the first setup subscribes every notification tag once,
 * that later single-tag changes survive another setup, and that the language goes into a tag
 * group. A second test writes a version 2 SQLite file by hand and opens it through the Room
 * database from baseDataModule. It expects the existing rows to be kept.
 */
package com.cylario.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.cylario.core.repositories.settings.NotificationEntity
import com.cylario.core.repositories.settings.NotificationEntity.NotificationType
import com.cylario.data.database.AppRoomDatabase
import com.cylario.data.database.entities.ManOfMatchData
import com.cylario.data.database.entities.NotificationData
import com.cylario.data.di.baseDataModule
import com.cylario.data.features.settings.NotificationsRepositoryImpl
import com.cylario.data.prefs.PrefsUtilsImpl
import com.urbanairship.UAirship
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun firstRunSubscribesEverythingOnceThenKeepsTheUsersChoices() {
        // allowMainThreadQueries lets the DAO run on the test thread, and the trampoline scheduler
        // keeps the repository's work on that same thread.
        val db = Room.inMemoryDatabaseBuilder(app, AppRoomDatabase::class.java).allowMainThreadQueries().build()
        val prefs = PrefsUtilsImpl(PreferenceManager.getDefaultSharedPreferences(app))
        val repository = NotificationsRepositoryImpl(prefs, Schedulers.trampoline(), db.notificationsDao())
        val channel = UAirship.shared().channel
        val news = NotificationEntity(NotificationType.NEWS, true)

        repository.setupNotificationsIfNeeded().blockingAwait()
        // The expected tags are built from a NotificationEntity per type, so the check follows
        // every value of NotificationType.
        assertTrue(channel.tags.containsAll(NotificationType.values().map { NotificationEntity(it, true).tag }))
        assertTrue(prefs.isNotificationConfigured)

        repository.removeNotification(news).blockingAwait()
        // a second start does not subscribe again
        repository.setupNotificationsIfNeeded().blockingAwait()
        assertFalse("cylario_news" in channel.tags)
        // Expected list: true for every type except NEWS, in the order of
        // NotificationType.values(), which the observed list must match.
        assertEquals(
            NotificationType.values().map { it != NotificationType.NEWS },
            repository.observeNotifications().blockingFirst().map { it.isEnabled })

        repository.addNotification(news).blockingAwait()
        assertTrue("cylario_news" in channel.tags)
        assertTrue(repository.observeNotifications().blockingFirst().all { it.isEnabled })

        repository.setLanguage("en").blockingAwait()
        assertEquals(setOf("en"), channel.tagGroups["language_group"])
        db.close()
    }

    @Test
    fun aVersionTwoDatabaseIsMigratedKeepingItsRows() {
        // The databases folder may not exist yet in a fresh Robolectric app, so it is made before
        // the file is opened.
        app.getDatabasePath("database").parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("database"), null).apply {
            execSQL("CREATE TABLE notifications (id TEXT NOT NULL, isEnabled INTEGER NOT NULL, PRIMARY KEY(id))")
            execSQL("INSERT INTO notifications VALUES ('VIDEOS', 0)")
            // Marked as version 2 with only the notifications table, so Room sees an older schema,
            // and the test expects the VIDEOS row to survive.
            version = 2
            close()
        }
        val koin = startKoin {
            androidContext(app)
            modules(baseDataModule)
        }.koin
        try {
            val db = koin.get<AppRoomDatabase>()
            assertEquals(listOf(NotificationData("VIDEOS", false)), db.notificationsDao().getAll().blockingFirst())
            // Room refuses DAO writes on the main thread unless allowed, so the inserts run on the
            // io scheduler and the test blocks until they finish.
            Completable.fromAction {
                db.manOfMatchDao().insert(ManOfMatchData("1001", "p1", true))
                db.manOfMatchDao().insert(ManOfMatchData("1001", "p2", true))
            }.subscribeOn(Schedulers.io()).blockingAwait()
            // The second insert with the same match id replaces the first, so one row with p2
            // remains.
            assertEquals(listOf(ManOfMatchData("1001", "p2", true)), db.manOfMatchDao().get("1001").blockingFirst())
            db.close()
        } finally {
            stopKoin()
        }
    }
}
