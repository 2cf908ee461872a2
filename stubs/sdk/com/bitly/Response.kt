// Stand-in for the Bitly Android SDK's com.bitly.Response (see Bitly.kt): the shortened link.
package com.bitly

class Response(val bitlink: String)
