package com.cylario.core.repositories.config;

/**
 * The current time in epoch milliseconds, corrected by the server offset. Declared in Java so
 * Kotlin callers may read it both as {@code exactTime.time} and as {@code exactTime.getTime()}.
 */
public interface ExactTime {

    long getTime();
}
