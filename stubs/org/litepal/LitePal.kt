// Stand-in for LitePal (org.litepal, not served): an object-relational store over SQLite. Each model class is a
// table of its own, made on first use from the class's fields.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.litepal.crud.LitePalSupport
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {
    private var helper: SQLiteOpenHelper? = null
    private val created = HashSet<Class<*>>()

    @JvmStatic
    fun initialize(context: Context) {
        // LitePal takes the database name, version and model classes from assets/litepal.xml; this
        // stub reads no such file and always opens litepal.db at version 1, making each table on
        // its first use.
        helper = object : SQLiteOpenHelper(context.applicationContext, "litepal.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {}
            // Nothing is upgraded here, so a field added to a model never gets a column, unlike
            // LitePal, which alters its tables when the litepal.xml version rises.
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        created.clear()
    }

    internal fun database(type: Class<*>): SQLiteDatabase {
        val db = checkNotNull(helper) { "LitePal.initialize was not called" }.writableDatabase
        if (created.add(type)) {
            val columns = columns(type).joinToString("") { ", ${it.name} ${sqlType(it.type)}" }
            db.execSQL("CREATE TABLE IF NOT EXISTS ${table(type)} (id INTEGER PRIMARY KEY AUTOINCREMENT$columns)")
        }
        return db
    }

    internal fun table(type: Class<*>) = type.simpleName.lowercase()

    internal fun columns(type: Class<*>): List<Field> = type.declaredFields
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && sqlType(it.type) != null }
        .onEach { it.isAccessible = true }

    private fun sqlType(type: Class<*>): String? = when (type) {
        String::class.java -> "TEXT"
        Int::class.javaPrimitiveType, Int::class.javaObjectType, Long::class.javaPrimitiveType, Long::class.javaObjectType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> "INTEGER"
        Float::class.javaPrimitiveType, Float::class.javaObjectType, Double::class.javaPrimitiveType, Double::class.javaObjectType -> "REAL"
        else -> null
    }

    internal fun values(model: Any): ContentValues = ContentValues().apply {
        for (field in columns(model.javaClass)) {
            when (val value = field.get(model)) {
                null -> putNull(field.name)
                is String -> put(field.name, value)
                is Boolean -> put(field.name, if (value) 1 else 0)
                is Int -> put(field.name, value)
                is Long -> put(field.name, value)
                is Float -> put(field.name, value)
                is Double -> put(field.name, value)
            }
        }
    }

    /** Every row of the model's table, in the order they were saved. */
    @JvmStatic
    fun <T : LitePalSupport> findAll(type: Class<T>): MutableList<T> {
        val fields = columns(type)
        val result = ArrayList<T>()
        database(type).query(table(type), null, null, null, null, null, "id").use { cursor ->
            while (cursor.moveToNext()) {
                val model = type.getDeclaredConstructor().newInstance()
                model.baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
                for (field in fields) {
                    val index = cursor.getColumnIndexOrThrow(field.name)
                    if (cursor.isNull(index)) continue
                    field.set(model, when (field.type) {
                        String::class.java -> cursor.getString(index)
                        Int::class.javaPrimitiveType, Int::class.javaObjectType -> cursor.getInt(index)
                        Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(index)
                        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> cursor.getInt(index) != 0
                        Float::class.javaPrimitiveType, Float::class.javaObjectType -> cursor.getFloat(index)
                        else -> cursor.getDouble(index)
                    })
                }
                result.add(model)
            }
        }
        return result
    }
}
