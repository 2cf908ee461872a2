// Stand-in for the Bitly Android SDK's com.bitly.Error (see Bitly.kt): why a link was not shortened.
package com.bitly

class Error(val message: String)
