// Stand-in for React Native's Arguments and WritableMap: a plain map handed to JS.
package com.facebook.react.bridge

object Arguments {
  fun createMap() = WritableMap()
}

class WritableMap : HashMap<String, Any>() {
  fun putString(key: String, value: String) = put(key, value)
  fun putInt(key: String, value: Int) = put(key, value)
}
