// Stand-in for the maker's @Encrypted (com.welsalia.base.net.convert), not served: marks a call whose response body is AES-encrypted.
package com.welsalia.base.net.convert

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Encrypted
