package com.prilanix.pdfreader.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.prilanix.pdfreader.model.MyFile
import com.prilanix.pdfreader.model.TabEntry

/**
 * The app's Room database; the DAOs are the hand-written FileDao and TabDao, built on it.
 */
@Database(entities = [MyFile::class, TabEntry::class], version = 1, exportSchema = false)
abstract class FileDatabase : RoomDatabase()
