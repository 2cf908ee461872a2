/*
 * Loading, error or content state, which HomeMatchBoxEntity stores beside its matches.
 */
package com.cylario.core.repositories.home

enum class ContentState {LOADING, ERROR, CONTENT}
