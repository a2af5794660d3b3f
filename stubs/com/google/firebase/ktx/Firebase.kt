// A small working replacement of Firebase's entry point: the receiver of the `firestore` extension.
package com.google.firebase.ktx

object Firebase
