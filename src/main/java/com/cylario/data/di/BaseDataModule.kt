/*
 * Builds shared networking and storage objects for a Koin module. A Gson with a custom HomeItem
 * adapter backs the Retrofit converter factory, and the Rx call adapter subscribes on the
 * background scheduler. The interceptors and an OkHttpClient.Builder with 30-second timeouts are
 * created anew on each request. Only the Room database is a single instance; its migrations take
 * an installed version 2 or 3 database up to 4 step by step.
 */
package com.cylario.data.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cylario.core.di.BG_SCHEDULER
import com.cylario.core.utils.ChuckManager
import com.cylario.data.database.AppRoomDatabase
import com.cylario.data.deserialize.HomeItemDeserializer
import com.cylario.data.features.home.models.HomeItem
import com.cylario.data.util.ChuckManagerImpl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galvimex.curl.NetcoCurlInterceptor
import com.readystatesoftware.chuck.ChuckInterceptor
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every HomeItem parsed through this Gson goes through HomeItemDeserializer.
 */
private fun createGson(): Gson = GsonBuilder()
    .registerTypeAdapter(HomeItem::class.java, HomeItemDeserializer())
    .create()

private fun createChuckInterceptor(application: Application): ChuckInterceptor = ChuckInterceptor(application)
    .showNotification(false)

private fun createGsonFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

/**
 * createWithScheduler makes each Retrofit call subscribe on the scheduler bound to BG_SCHEDULER.
 */
private fun createRxFactory(scheduler: Scheduler): RxJava2CallAdapterFactory =
    RxJava2CallAdapterFactory.createWithScheduler(scheduler)

val baseDataModule = module {
    factory<Gson> { createGson() }
    factory<NetcoCurlInterceptor> {
        NetcoCurlInterceptor.Builder()
            .enableBaseLogging(false)
            .build()
    }
    factory<ChuckInterceptor> { createChuckInterceptor(get()) }
    factory<GsonConverterFactory> { createGsonFactory(get()) }
    factory<RxJava2CallAdapterFactory> { createRxFactory(get(BG_SCHEDULER)) }
    factory<ChuckManager> { ChuckManagerImpl(get()) }
    // Each get() yields a separate builder with only the two timeouts set, so changes by one
    // consumer do not reach another.
    factory<OkHttpClient.Builder> {
        OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
    }
    // Room chains MIGRATION_2_3 then MIGRATION_3_4 when opening a version 2 file, and uses only
    // the second for version 3.
    single {
        Room.databaseBuilder(get<Context>(), AppRoomDatabase::class.java, "database")
            .addMigrations(MIGRATION_2_3)
            .addMigrations(MIGRATION_3_4)
            .build()
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this step run without failing when manofmatch is already present.
        database.execSQL("CREATE TABLE IF NOT EXISTS `manofmatch` (`id` TEXT NOT NULL DEFAULT (''), `voted` INTEGER NOT NULL DEFAULT(''),  PRIMARY KEY(`id`))")
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows get an empty string for player, which adding a NOT NULL column requires.
        database.execSQL("ALTER TABLE `manofmatch` ADD COLUMN `player` TEXT NOT NULL DEFAULT ('')")
    }
}
