// Stands in for protobuf's MessageLite: a message its schema writes.
package com.google.android.gms.internal.vision

interface w2_2
