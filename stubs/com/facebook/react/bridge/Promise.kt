// Stand-in for React Native's Promise; its callers implement it.
package com.facebook.react.bridge

interface Promise {
  fun resolve(value: Any?)
  fun reject(code: String, message: String)
  fun reject(code: String, message: String, throwable: Throwable)
}
