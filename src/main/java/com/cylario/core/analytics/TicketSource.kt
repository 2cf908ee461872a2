/*
 * Screens where a ticket purchase can start, passed to trackBuyTicket.
 */
package com.cylario.core.analytics

enum class TicketSource {
  HOME, CALENDAR
}
