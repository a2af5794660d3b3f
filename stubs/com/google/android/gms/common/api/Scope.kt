// A stand-in for Google sign-in (not rebuilt): an access scope that the sign-in options ask for.
package com.google.android.gms.common.api

class Scope(scopeUri: String)
