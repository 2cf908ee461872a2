/*
 * Kinds of cart entry reported by trackCartItemClick: tickets or store.
 */
package com.cylario.core.analytics

enum class CartItem {
  TICKETS, STORE
}
