/*
 * Serializable arguments holding a position, defaulting to zero, and an optional codeName.
 */
package com.cylario.core.repositories.kentico

import java.io.Serializable

class NewsDetailArgs(val position: Int = 0, val codeName: String? = null) : Serializable
