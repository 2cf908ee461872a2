/*
 * The two APIs that ApiQualifiersMapper can choose between.
 */
package com.cylario.core.di

enum class ApiType {
    OPTA, PERFORM
}
