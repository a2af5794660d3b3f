// A stand-in for the Play Core task type: the Task of the served Play services package.
package com.google.android.play.core.tasks

typealias Task<T> = com.google.android.gms.tasks.Task<T>
