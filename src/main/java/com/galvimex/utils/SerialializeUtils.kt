/*
 * Copies an object by Java-serializing it into memory and deserializing it back; a
 * non-serializable item fails with an IOException.
 */
package com.galvimex.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object SerialializeUtils {

    // Serializes the item and deserializes it again, returning the copy
    @Throws(IOException::class, ClassNotFoundException::class)
    fun checkItem(item: Any): Any {
        val stream = ByteArrayOutputStream()
        // Closing the stream through use flushes its buffered data before toByteArray reads the
        // bytes.
        ObjectOutputStream(stream).use { os -> os.writeObject(item) }
        return ObjectInputStream(ByteArrayInputStream(stream.toByteArray())).use { it ->
            it.readObject()
        }
    }
}
