// A stand-in for the Play Core task type: the same finished-outcome Task as the Play services one.
package com.google.android.play.core.tasks

typealias Task<T> = com.google.android.gms.tasks.Task<T>
