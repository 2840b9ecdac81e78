/*
 * Tells Hilt how to build the app-wide database, the two DAOs on it and the settings store, each
 * once per application. Both DAOs receive the same FileDatabase instance.
 */
package com.prilanix.pdfreader.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import app.database.file.FileDao
import app.database.file.TabDao
import app.prefs.PreferencesStoreKt
import com.prilanix.pdfreader.database.FileDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): FileDatabase =
        Room.databaseBuilder(context, FileDatabase::class.java, "file_database").build()

    @Provides
    @Singleton
    fun provideFileDao(database: FileDatabase): FileDao = FileDao(database)

    @Provides
    @Singleton
    fun provideTabDao(database: FileDatabase): TabDao = TabDao(database)

    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferencesStoreKt.getDataStore(context)
}
