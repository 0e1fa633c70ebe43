// Stands in for protobuf's ByteString as the writer is given it: it wraps protobuf-javalite's.
package com.google.android.gms.internal.vision

import com.google.protobuf.ByteString

class j1_2(@JvmField val bytes: ByteString)
