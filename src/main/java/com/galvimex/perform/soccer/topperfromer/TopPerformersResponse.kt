/*
 * TopPerformersResponse is another name for TopPlayersPerformers and denotes the same type.
 */
package com.galvimex.perform.soccer.topperfromer

typealias TopPerformersResponse = TopPlayersPerformers
