// Stand-in for the firebase-perf Kotlin extension `Firebase.performance` (firebase-perf, not
// served here): hands on to the stand-in FirebasePerformance.
@file:JvmName("PerformanceKt")

package com.google.firebase.perf

import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
